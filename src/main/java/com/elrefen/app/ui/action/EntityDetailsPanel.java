/*
 * Builds a dialog that shows one building for one city: its name as the title, a preview image,
 * its description, per-turn rows per resource, an output row, optional advancements and an advance
 * button. setSelection stores the city and building and calls refresh. refresh fills every row
 * from the building when a city is set, and otherwise clears the title, preview, description,
 * default upkeep and advancements. hide resets the selection to null. The advance button's
 * SelectForwardAction receives this panel and the same select listener the dialog was created
 * with.
 */
package com.elrefen.app.ui.action;

import static com.elvovex.lib.core.gui.element.type.Visibility.INVISIBLE;
import static com.elvovex.lib.core.gui.element.type.Visibility.INVISIBLE_GONE;
import static com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.FitDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/** Dialog that shows the description, upkeep and output of a single building. */
public class EntityDetailsPanel extends ReportDialog {

	/**
	 * refresh branches on selectedCity alone and then reads selectedOption, and setSelection
	 * always assigns both together.
	 */
	private Unit selectedCity;
	Estate selectedOption;

	private ColorLabel titleLabel;

	private LayeredDrawable previewView;

	private WeightedLinearLayout upkeepRow;
	private FundsPanel upkeepValue;

	/**
	 * One row and value panel per character index, sized from the count read in the constructor
	 * and matched to getCharacterAt(i).
	 */
	private WeightedLinearLayout[] itemUpkeepRows;
	private FundsPanel[] itemUpkeepValues;

	private WeightedLinearLayout outputRow;
	private ColorLabel outputLabel;
	private FundsPanel outputValue;

	/**
	 * Null unless the board rules enable advancements; refresh checks it before each use.
	 */
	private IncomeSummaryPanel advancementView;

	private HighlightButton advanceButton;

	public EntityDetailsPanel(MapView game, BuildSelectListener selectListener) {
		// The select listener also serves as the dialog's listener; the title starts null and
		// refresh sets it from the building's name.
		super(game, selectListener, null, 500, 340);

		WeightedLinearLayout root = Ui.createExpandingLayout();
		setContent(root);
		
		// row 1:
		titleLabel = new ColorLabel();
		previewView = new LayeredDrawable(null, DialogStyle.PREVIEW);
		
		DualDrawableFrame preview = new DualDrawableFrame();
		// The preview drawable is fitted to 60 by 60 inside a 64 by 64 slot; refresh swaps only
		// the inner drawable of previewView.
		preview.setPrimaryDrawable(new FitDrawable(new AlignedWrapper(previewView), 60, 60));
		
		root.append2(Ui.createLayoutWith("-..", new Element[] {
				new Frame(titleLabel),
				Ui.createSpacer(1),
				Ui.createCentered(Ui.createSized(preview, 64, 64)),
		}));
		
		// CONSTRUCT THE DETAILS FRAGMENT
		
		Settlement defaultSettlement = game.getGameState().getDefaultUnit();
		
		// info stacks the section buttons, and characteristics holds the rows shown under the
		// Characteristics one.
		WeightedLinearLayout info = Ui.createLayout(16);
		
		WeightedLinearLayout characteristics = Ui.createLayout(16);



		upkeepRow = Ui.createRow();
		characteristics.append2(upkeepRow);

		upkeepRow.append2(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", defaultSettlement.toString())+": ", -8355712));
		upkeepValue = new FundsPanel(game, null);
		upkeepValue.setAmountType(AmountType.PER_TURN);
		upkeepRow.addExpanding(Ui.createDivider());
		upkeepRow.append2(upkeepValue);
		upkeepRow.append2(new CaptionLabel(Messages.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")));

		itemUpkeepRows = new WeightedLinearLayout[game.getGameState().getCharacterCount()];
		itemUpkeepValues = new FundsPanel[game.getGameState().getCharacterCount()]; 
		for (int i = 0; i < game.getGameState().getCharacterCount(); i++) {
			Settlement settlement = game.getGameState().getCharacterAt(i);

			itemUpkeepRows[i] = Ui.createRow();
			characteristics.append2(itemUpkeepRows[i]);

			itemUpkeepRows[i].append2(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", settlement.toString())+": ", -8355712));
			itemUpkeepValues[i] = new FundsPanel(game, settlement);
			itemUpkeepValues[i].setAmountType(AmountType.PER_TURN);
			itemUpkeepRows[i].addExpanding(Ui.createDivider());
			itemUpkeepRows[i].append2(itemUpkeepValues[i]);
			itemUpkeepRows[i].append2(new CaptionLabel(Messages.translateFormat("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", settlement.toString())));
		}

		outputRow = Ui.createRow();
		characteristics.append2(outputRow);

		outputLabel = new ColorLabel(-8355712);
		outputRow.append2(outputLabel);
		outputRow.addExpanding(Ui.createDivider());
		outputValue = new FundsPanel(game, null);
		outputValue.setAmountType(AmountType.PER_TURN);
		outputValue.setValueColor(-16733697);
		outputRow.append2(outputValue);
		outputRow.append2(new CaptionLabel(Messages.translate("OutputProducedEveryTurnETC[i18n]: Output produced every turn.")));

		advanceButton = new HighlightButton();
		// The icon is a region of a shared image, and a click goes to SelectForwardAction with
		// this panel.
		advanceButton.setAllImages(new ImageDrawable(SoundBank.getCueSlot21(), 88, 0, 24, 24));
		advanceButton.setListener(new SelectForwardAction(this, selectListener));
		
		info.addExpanding(new SkinnedButton(Messages.translate("Characteristics[i18n]: Characteristics"), characteristics));
		info.append2(Ui.createGap(3));
		
		if (game.getGameState().getBoard().getRules().hasAdvancements()) {
			advancementView = new IncomeSummaryPanel(game);
			
			info.append2(new SkinnedButton(Messages.translate("Advancements[i18n]: Advancements"),
					Ui.createLayoutWith(".-.", new Element[] {
							new ColorLabel(Messages.translate("ADV[i18n]: ADV")+": ", -8355712),
							Ui.createDivider(),
							advancementView
					})));
			info.append2(Ui.createGap(3));
		}

		root.addExpanding(Ui.createLayoutWith("-..", new Element[] {
				new Frame(info),
				Ui.createSpacer(1),
				Ui.createSized(advanceButton, 64, 64),
		}));

		// No city is set yet, so this first refresh takes the clearing branch.
		refresh();
	}

	@Override
	public void hide() {
		// Setting the selection to null refreshes into the empty state, unless it was already
		// empty.
		super.hide();

		// clear the selection
		setSelection(null, null);
	}

	public void refresh() {
		// update the selected stuff		
		if (selectedCity != null) {
			GameState state = game.getGameState();

			setTitle(Messages.translate(selectedOption.getName()));
			
			previewView.setDrawable(game.getImages().get(selectedOption).getDrawable());
			
			titleLabel.setText(Messages.translate(selectedOption.getDescription()));

			// Upkeep amounts are the option's output amounts negated, and are shown only for
			// resources it produces.
			if (selectedOption.producesResource(game.getGameState().getDefaultUnit())) {
				upkeepValue.setAmount(-selectedOption.getOutputAmount(game.getGameState().getDefaultUnit()));
				upkeepRow.setVisibility(VISIBLE);
			} else {
				upkeepRow.setVisibility(INVISIBLE_GONE);
			}

			for (int i = 0; i < state.getCharacterCount(); i++) {
				Settlement settlement = state.getCharacterAt(i);
				if (selectedOption.producesResource(settlement)) {
					itemUpkeepValues[i].setAmount(-selectedOption.getOutputAmount(settlement));
					itemUpkeepRows[i].setVisibility(VISIBLE);	
				} else {
					itemUpkeepRows[i].setVisibility(INVISIBLE_GONE);
				}
			}

			if (selectedOption.hasInterval()) {
				outputLabel.setText(Messages.translateFormat("OutputX[i18n]: Output {0}", selectedOption.getTrigger().toString())+": ");
				outputValue.setFunds(selectedOption.getTrigger());
				outputValue.setAmount(selectedOption.getInterval());
				outputRow.setVisibility(VISIBLE);
			} else {
				outputRow.setVisibility(INVISIBLE_GONE);
			}

			if (advancementView != null) {
				advancementView.setIncome(selectedOption.getOwnership());
			}
			
			// The advance button appears only when the city's upgrade level has reached the rules'
			// advance level and the building is locked. For example, level 3 against an advance
			// level of 2 with a locked building shows it, while level 1 hides it.
			if (selectedCity.getUpgrade().getLevelNumber() >= state.getBoard().getRules().getAdvanceLevel()) {
				advanceButton.setVisibility(selectedOption.isLocked() ? VISIBLE : INVISIBLE);
			} else {
				advanceButton.setVisibility(INVISIBLE);
			}
		} else {
			setTitle((CharSequence)null);
			
			previewView.setDrawable(null);
			
			titleLabel.setText((CharSequence)null);

			upkeepValue.setAmount(0);
			if (advancementView != null) {
				advancementView.setIncome((Stockpile)null);
			}
		}
	}


	public void setSelection(Unit city, Estate option) {
		// References are compared, so refresh runs only when the city or option object changes;
		// setting the same pair again leaves the view as it is.
		if (city != selectedCity || option != selectedOption) {
			selectedCity = city;
			selectedOption = option;

			// refresh stuff
			refresh();
		}
	}


}
