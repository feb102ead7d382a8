/*
 * Builds a dialog with a list of buildings for the selected city beside a details area showing the
 * chosen building's description, input costs, per-turn amounts per resource, output and optional
 * advancements, plus a build button. Picks in the list reach showOption through
 * BuildSelectionHandler, which also sets the button state. The button's BuildActionHandler reads
 * selectedCity and selectedOption to issue the build. setSelectedCity and refresh re-point the
 * list and drop the option, so each city change falls back to the select prompt.
 */
package com.elrefen.app.ui.action;

import static com.elvovex.lib.core.gui.element.type.Visibility.INVISIBLE_GONE;
import static com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE;

import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elrefen.app.ui.profile.TextPanel;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ScaleMode;

/** Dialog that lists the buildings available for a settlement and offers to build the selected one.
 * Costs that cannot be paid are highlighted. */
public class EntityBuildPanel extends ReportDialog {

	/**
	 * Package-private because BuildActionHandler reads both the city and the option to issue the
	 * build.
	 */
	Unit selectedCity;
	Estate selectedOption;

	private SettlementBuildingListView entityList;

	/**
	 * Shown only while no option is selected; showOption sets it opposite to detailsPanel.
	 */
	private Element selectPrompt;
	
	private WeightedLinearLayout detailsPanel;

	private TextPanel descriptionLabel;
	
	private ColorLabel titleLabel;

	private WeightedLinearLayout costRow;
	private FundsPanel costValue;

	/**
	 * Indexed by character index to match getCharacterAt(i); the arrays are sized from the
	 * character count read in the constructor, and showOption loops over the same index range.
	 */
	private WeightedLinearLayout[] itemCostRows;
	private FundsPanel[] itemCostValues;

	private WeightedLinearLayout upkeepRow;
	private FundsPanel upkeepValue;

	private WeightedLinearLayout[] itemUpkeepRows;
	private FundsPanel[] itemUpkeepValues;

	private WeightedLinearLayout outputRow;
	private ColorLabel outputLabel;
	private FundsPanel outputValue;

	/**
	 * Stays null when the rules have no advancements, so every use is null-checked.
	 */
	private IncomeSummaryPanel advancementView;
	
	/**
	 * Package-private so BuildSelectionHandler can enable or disable it after each pick.
	 */
	HighlightButton buildButton;


	public EntityBuildPanel(MapView game, BuildRequestListener listener) {
		// The close listener is a BuildDialogCloser wrapping the same listener that later receives
		// onBuild.
		super(game, new BuildDialogCloser(listener), Messages.translate("Build[i18n]: Build"), 703, 390);

		WeightedLinearLayout root = Ui.createRow();
		setContent(Tutorials.wrapAt(ActionIcon.BUILD_FRAME, root, 344, -334));
		
		// row 1:
		WeightedLinearLayout row1 = Ui.createExpandingLayout();
		root.addWeighted(row1, ScaleMode.EXP);

		// Building selection panel
		entityList = new SettlementBuildingListView(game, new BuildSelectionHandler(this, game));
		row1.append2(Tutorials.wrapAt(ActionIcon.SELECT_ENTITY, entityList, -120, 0));

		// add the choice list
		root.append2(new ChoiceList(Orientation.VERTICAL));
		root.append2(Ui.createSpacer(3));
		
		// no selection
		selectPrompt = new Label(Messages.translate("SelectDOT[i18n]: Select..."));
		root.addExpanding(selectPrompt);
		
		// details panel
		detailsPanel = Ui.createExpandingLayout();
		root.addExpanding(detailsPanel);
		
		descriptionLabel = new TextPanel();
		detailsPanel.append2(descriptionLabel);
		
		titleLabel = new ColorLabel();
		detailsPanel.addExpanding(new Frame(titleLabel));
		
		// cost, upkeep and output rows
		WeightedLinearLayout detailLayout = Ui.createExpandingLayout();
		detailsPanel.append2(new Frame(detailLayout));

		// The default unit gets its own cost and upkeep rows, whose FundsPanels take null, while
		// each character below gets a panel bound to its own settlement.
		Settlement defaultSettlement = game.getGameState().getDefaultUnit();

		costRow = Ui.createRow();
		detailLayout.append2(costRow);

		costRow.append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", defaultSettlement.toString())+": ", -8355712));
		costRow.addExpanding(Ui.createDivider());
		costValue = new FundsPanel(game, null);
		costRow.append2(costValue);
		costRow.append2(Tutorials.wrap(ActionIcon.COST_TOOLTIP, new CaptionLabel(Messages.translate("CostTooltipCashETC[i18n]: The monetary cost to build the entity."))));

		// One row and one value panel per character; index i ties each row to the settlement that
		// showOption checks at the same index.
		itemCostRows = new WeightedLinearLayout[game.getGameState().getCharacterCount()];
		itemCostValues = new FundsPanel[game.getGameState().getCharacterCount()];
		for (int i = 0; i < game.getGameState().getCharacterCount(); i++) {
			Settlement settlement = game.getGameState().getCharacterAt(i);

			itemCostRows[i] = Ui.createRow();
			detailLayout.append2(itemCostRows[i]);
			
			itemCostRows[i].append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", settlement.toString())+": ", -8355712));
			itemCostRows[i].addExpanding(Ui.createDivider());
			itemCostValues[i] = new FundsPanel(game, settlement);
			itemCostRows[i].append2(itemCostValues[i]);
			itemCostRows[i].append2(new CaptionLabel(Messages.translateFormat("CostTooltipItemXETC[i18n]: The amount of {0} needed to build the entity.", settlement.toString())));

		}

		upkeepRow = Ui.createRow();
		detailLayout.append2(upkeepRow);

		upkeepRow.append2(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", defaultSettlement.toString())+": ", -8355712));
		upkeepValue = new FundsPanel(game, null);
		// Upkeep and output values are set to per-turn amounts, while the cost panels are left
		// without setAmountType.
		upkeepValue.setAmountType(AmountType.PER_TURN);
		upkeepRow.addExpanding(Ui.createDivider());
		upkeepRow.append2(upkeepValue);
		upkeepRow.append2(new CaptionLabel(Messages.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")));

		itemUpkeepRows = new WeightedLinearLayout[game.getGameState().getCharacterCount()];
		itemUpkeepValues = new FundsPanel[game.getGameState().getCharacterCount()]; 
		for (int i = 0; i < game.getGameState().getCharacterCount(); i++) {
			Settlement settlement = game.getGameState().getCharacterAt(i);

			itemUpkeepRows[i] = Ui.createRow();
			detailLayout.append2(itemUpkeepRows[i]);

			itemUpkeepRows[i].append2(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", settlement.toString())+": ", -8355712));
			itemUpkeepValues[i] = new FundsPanel(game, settlement);
			itemUpkeepValues[i].setAmountType(AmountType.PER_TURN);
			itemUpkeepRows[i].addExpanding(Ui.createDivider());
			itemUpkeepRows[i].append2(itemUpkeepValues[i]);
			itemUpkeepRows[i].append2(new CaptionLabel(Messages.translateFormat("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", settlement.toString())));
		}

		outputRow = Ui.createRow();
		detailLayout.append2(outputRow);

		outputLabel = new ColorLabel(-8355712);
		outputRow.append2(outputLabel);
		outputRow.addExpanding(Ui.createDivider());
		outputValue = new FundsPanel(game, null);
		outputValue.setAmountType(AmountType.PER_TURN);
		outputValue.setValueColor(-16733697);
		outputRow.append2(outputValue);
		outputRow.append2(new CaptionLabel(Messages.translate("OutputInfoETC[i18n]: Output produced by the entity.")));

		// The advancement panel is built only when the board rules enable advancements.
		if (game.getGameState().getBoard().getRules().hasAdvancements()) {
			advancementView = new IncomeSummaryPanel(game);
			detailsPanel.append2(new Frame(Ui.createLayoutWith(".-.", new Element[] {
					new ColorLabel(Messages.translate("ADV[i18n]: ADV")+": ", -8355712),
					Ui.createDivider(),
					advancementView
			})));
		}
		
		// the actual button
		buildButton = new HighlightButton(Messages.translate("Build[i18n]: Build"), true);
		// The handler receives this panel and the listener so it can read the selection and report
		// onBuild.
		buildButton.setListener(new BuildActionHandler(this, game, listener));
		detailsPanel.append2(Tutorials.wrap(ActionIcon.BUILD_BUTTON, buildButton));
		
		// selectedCity is still null here, so the list is pointed at no city and the select prompt
		// is shown.
		refresh();
	}
	
	/**
	 * Fills the details area for option, or clears it and shows the prompt when option is null.
	 * Both the prompt and the details are hidden first, so exactly one of them ends up visible.
	 */
	void showOption(Estate option) {
		selectedOption = option;
		selectPrompt.setVisibility(INVISIBLE_GONE);
		detailsPanel.setVisibility(INVISIBLE_GONE);
		descriptionLabel.setText((CharSequence)null);

		if (option != null) {
			detailsPanel.setVisibility(VISIBLE);
			
			descriptionLabel.setText(option.toString());
			titleLabel.setText(Messages.translate(option.getDescription()));

			if (option.consumesResource(game.getGameState().getDefaultUnit())) {
				// The cost is shown negated, and its color depends on whether the input exceeds
				// the province's army. For example, an input of 50 against an army of 30 shows -50
				// in the first color, while 20 against 30 uses the second.
				costValue.setAmount(-option.getInputAmount(game.getGameState().getDefaultUnit()));
				// highlight costs that exceed what is available
				int color = option.getInputAmount(game.getGameState().getDefaultUnit()) > game.getProvince().getArmy() ? -40960 : -3092272;
				costValue.setValueColor(color);
				costRow.setVisibility(VISIBLE);	
			} else {
				costRow.setVisibility(INVISIBLE_GONE);
			}

			// The same check runs per character, comparing each input with the province's stock of
			// that settlement.
			for (int i = 0; i < game.getGameState().getCharacterCount(); i++) {
				Settlement settlement = game.getGameState().getCharacterAt(i);
				if (option.consumesResource(settlement)) {
					itemCostValues[i].setAmount(-option.getInputAmount(settlement));
					int color = option.getInputAmount(settlement) > game.getProvince().getStock(settlement) ? -40960 : -3092272;
					itemCostValues[i].setValueColor(color);
					itemCostRows[i].setVisibility(VISIBLE);	
				} else {
					itemCostRows[i].setVisibility(INVISIBLE_GONE);
				}
			}
			
			// Upkeep rows are filled from the option's output amount, negated, and are shown only
			// for resources it produces.
			if (option.producesResource(game.getGameState().getDefaultUnit())) {
				upkeepValue.setAmount(-option.getOutputAmount(game.getGameState().getDefaultUnit()));
				upkeepRow.setVisibility(VISIBLE);
			} else {
				upkeepRow.setVisibility(INVISIBLE_GONE);
			}

			for (int i = 0; i < game.getGameState().getCharacterCount(); i++) {
				Settlement settlement = game.getGameState().getCharacterAt(i);
				if (option.producesResource(settlement)) {
					itemUpkeepValues[i].setAmount(-option.getOutputAmount(settlement));
					itemUpkeepRows[i].setVisibility(VISIBLE);	
				} else {
					itemUpkeepRows[i].setVisibility(INVISIBLE_GONE);
				}
			}
			
			// The output row uses the option's trigger for both the label and the funds type, with
			// the interval as the amount.
			if (option.hasInterval()) {
				outputLabel.setText(Messages.translateFormat("OutputX[i18n]: Output {0}", option.getTrigger().toString())+": ");
				outputValue.setFunds(option.getTrigger());
				outputValue.setAmount(option.getInterval());
				outputRow.setVisibility(VISIBLE);
			} else {
				outputRow.setVisibility(INVISIBLE_GONE);
			}
			
			if (advancementView != null) {
				advancementView.setIncome(option.getOwnership());
			}
			
		} else {
			// On null, only the title, cost, upkeep and advancements are reset; the per-character
			// values keep their old numbers but sit inside the hidden details panel.
			titleLabel.setText((CharSequence)null);
			costValue.setAmount(0);
			upkeepValue.setAmount(0);
			if (advancementView != null) {
				advancementView.setIncome((Stockpile)null);
			}
			
			// prompt for selecting
			selectPrompt.setVisibility(VISIBLE);
		}
	}

	@Override
	public void hide() {
		// Clearing the city refreshes the list and drops the option, so the dialog reopens with
		// nothing selected; if no city was selected, setSelectedCity does nothing.
		super.hide();

		// clear the selection
		setSelectedCity(null);
	}

	
	/**
	 * Points the list at the current city and drops the option, so the details fall back to the
	 * prompt.
	 */
	public void refresh() {
		// update the list
		entityList.setSettlement(selectedCity);

		showOption(null);
	}

	/**
	 * This identity check skips the refresh when the same city is set again.
	 */
	public void setSelectedCity(Unit city) {
		if (city != selectedCity) {
			selectedCity = city;
			
			// refresh stuff
			refresh();
		}
	}


}
