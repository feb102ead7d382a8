/*
 * Dialog that previews a building for a tile and offers a button to construct it. The constructor
 * builds all rows once: a cost row and an upkeep row for the default resource and for each
 * resource from getCharacterAt, an output row, and an advancement panel when the rules enable
 * advancements. setSelection stores the tile and building and calls refresh. refresh fills the
 * rows from the building and the selected province and hides the rows that do not apply.
 * ConstructAction reads tile and building back when the button is clicked, and hide clears the
 * selection.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.FitDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ConstructPanel extends ReportDialog {

	/**
	 * Package-private so that ConstructAction can read the selection. refresh treats a null tile
	 * as no selection and otherwise expects building to be set.
	 */
	Unit tile;
	Estate building;
	
	private ColorLabel descriptionLabel;
	
	/**
	 * refresh replaces this layer's drawable with the selected building's icon, or with null when
	 * nothing is selected.
	 */
	private LayeredDrawable icon;
	
	private WeightedLinearLayout costRow;
	private FundsPanel costValue;
	/**
	 * Slot i holds the row for getCharacterAt(i), so refresh can show or hide it by the same
	 * index.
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
	 * Stays null when the board rules have no advancements, which is why refresh checks it before
	 * each use.
	 */
	private IncomeSummaryPanel advancements;

	private HighlightButton constructButton;

	/**
	 * The per-resource arrays are sized by the character count at this moment. refresh indexes
	 * them with the count current at its own call, so that count must not grow after construction.
	 */
	public ConstructPanel(MapView mapView, ConstructListener listener) {
		// info window
		super(mapView, listener, null, 500, 390);

		// **********************
		
		// create vertical content
		WeightedLinearLayout layout = Ui.createLayout();
		setContent(layout);
		
		// icon
		descriptionLabel = new ColorLabel();
		icon = new LayeredDrawable(null, SettlementMapView.BASE_COLOR);
		DualDrawableFrame frame = new DualDrawableFrame();
		frame.setPrimaryDrawable(new FitDrawable(new AlignedWrapper(icon), 60, 60));
		layout.append(
			Ui.createGridWith(
				"-..", 
				new Element[] {
					new Frame(descriptionLabel), 
					Ui.createPadding(1), 
					Ui.createCentered(
						Ui.createSized(frame, 64, 64)
					)
				}
			)
		);

		// **********************
		
		// cost columns
		Settlement defaultUnit = mapView.getState().getDefaultUnit();
		// costColumn goes into the Build Cost section and characteristicsColumn into the
		// Characteristics section, while buildColumn stacks those sections.
		WeightedLinearLayout buildColumn = Ui.createRow(16);
		WeightedLinearLayout costColumn = Ui.createRow(16);
		WeightedLinearLayout characteristicsColumn = Ui.createRow(16);
		
		// cost of building - default
		costRow = Ui.createRow();
		costColumn.append(costRow);
		costRow.append(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", defaultUnit.toString()) + ": ", 0xff808080));
		costRow.addExpanding(Ui.createFill());
		costValue = new FundsPanel(mapView, null);
		costRow.append(costValue);
		costRow.append(Tutorials.wrap(ActionIcon.COST_TOOLTIP, new CaptionLabel(Messages.translate("CostTooltipCashETC[i18n]: The monetary cost to build the entity."))));
		
		// cost of building - other
		itemCostRows = new WeightedLinearLayout[mapView.getState().getCharacterCount()];
		itemCostValues = new FundsPanel[mapView.getState().getCharacterCount()];
		// Rows are created in getCharacterAt order so that index i matches the same resource in
		// refresh.
		for (int i=0; i<mapView.getState().getCharacterCount(); i++) {
			Settlement unit = mapView.getState().getCharacterAt(i);
			itemCostRows[i] = Ui.createRow();
			costColumn.append(itemCostRows[i]);
			itemCostRows[i].append(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", unit.toString()) + ": ", 0xff808080));
			itemCostRows[i].addExpanding(Ui.createFill());
			itemCostValues[i] = new FundsPanel(mapView, unit);
			itemCostRows[i].append(itemCostValues[i]);
			itemCostRows[i].append(new CaptionLabel(Messages.translateFormat("CostTooltipItemXETC[i18n]: The amount of {0} needed to build the entity.", unit.toString())));
		}

		buildColumn.append(Ui.createSpacer(5));
		buildColumn.append(new SkinnedButton(Messages.translate("BuildCost[i18n]: Build Cost"), costColumn));

		// upkeep of building - default
		upkeepRow = Ui.createRow();
		characteristicsColumn.append(upkeepRow);
		upkeepRow.append(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", defaultUnit.toString()) + ": ", 0xff808080));
		upkeepValue = new FundsPanel(mapView, null);
		// The upkeep, consumption and output panels all use the per-turn amount type, unlike the
		// one-time build cost.
		upkeepValue.setAmountType(AmountType.PER_TURN);
		upkeepRow.addExpanding(Ui.createFill());
		upkeepRow.append(upkeepValue);
		upkeepRow.append(new CaptionLabel(Messages.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")));
		
		// upkeep of building - other
		itemUpkeepRows = new WeightedLinearLayout[mapView.getState().getCharacterCount()];
		itemUpkeepValues = new FundsPanel[mapView.getState().getCharacterCount()];
		for (int i=0; i<mapView.getState().getCharacterCount(); i++) {
			Settlement unit = mapView.getState().getCharacterAt(i);
			itemUpkeepRows[i] = Ui.createRow();
			characteristicsColumn.append(itemUpkeepRows[i]);
			itemUpkeepRows[i].append(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", unit.toString()) + ": ", 0xff808080));
			itemUpkeepValues[i] = new FundsPanel(mapView, unit);
			itemUpkeepValues[i].setAmountType(AmountType.PER_TURN);
			itemUpkeepRows[i].addExpanding(Ui.createFill());
			itemUpkeepRows[i].append(itemUpkeepValues[i]);
			itemUpkeepRows[i].append(new CaptionLabel(Messages.translateFormat("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", unit.toString())));
		}
		
		// output of building
		outputRow = Ui.createRow();
		characteristicsColumn.append(outputRow);
		outputLabel = new ColorLabel(0xff808080);
		outputRow.append(outputLabel);
		outputValue = new FundsPanel(mapView, null);
		outputValue.setAmountType(AmountType.PER_TURN);
		outputValue.setValueColor(0xff00a9ff);
		outputRow.addExpanding(Ui.createFill());
		outputRow.append(outputValue);
		outputRow.append(new CaptionLabel(Messages.translate("OutputProducedEveryTurnETC[i18n]: Output produced every turn.")));

		buildColumn.append(Ui.createSpacer(8));
		buildColumn.addExpanding(new SkinnedButton(Messages.translate("Characteristics[i18n]: Characteristics"), characteristicsColumn));
		
		// if advancements are enabled, show them
		if (mapView.getState().getBoard().getRules().hasAdvancements()) {
			// add advancement section
			advancements = new IncomeSummaryPanel(mapView); 
			buildColumn.append(Ui.createSpacer(3));
			buildColumn.append(
				new SkinnedButton(
					Messages.translate("Advancements[i18n]: Advancements"),
					Ui.createGridWith(
						".-.",
						new Element[] {
								new ColorLabel(Messages.translate("ADV[i18n]: ADV") + ": ", 0xff808080),
								Ui.createFill(), 
								advancements
						}
					)
				)
			);
		}
		
		// build/construct row
		layout.addExpanding(
			Ui.createGridWith(
				"-..", 
				new Element[] {
					new Frame(buildColumn), 
					Ui.createPadding(1), 
					Ui.createSized(Ui.createFill(), 64, 0)
				}
			)
		);
		
		// construct button
		constructButton = new HighlightButton(Messages.translate("Construct[i18n]: Construct"), true);
		// The action keeps this panel and reads tile and building at click time, so it acts on the
		// selection current when clicked.
		constructButton.setAction(new ConstructAction(this, mapView, listener));
		layout.append(Ui.createFixedHeight(Tutorials.wrap(ActionIcon.CONSTRUCT_BUTTON, constructButton), 64));
		
		// ****************
		// VISUALS
		
		// initial visuals
		refresh();
	}

	/**
	 * Clearing the selection after hiding makes setSelection call refresh into the empty state. As
	 * a result, the next setSelection redraws even for the building shown before.
	 */
	@Override
	public void hide() {
		super.hide();
		
		setSelection((Unit) null, (Estate) null);
	}

	/**
	 * Recomputes every shown value from building and the current province state. setSelection only
	 * calls this when the selection changes, so a change in the province's army or stock needs a
	 * direct call.
	 */
	public void refresh() {
		if (tile != null) {
			GameState state = game.getState();
			
			// title
			setTitle(Messages.translate(building.getName()));
			
			// icon
			icon.setDrawable(game.getIcons().getIcon(building).getDrawable());
			descriptionLabel.setText(Messages.translate(building.getDescription()));
			
			// cost of building - default
			if (building.consumesResource(game.getState().getDefaultUnit())) {
				// The cost is shown negated. With an input of 30 and an army of 20, 30 > 20, so
				// -30 is drawn in 0xffff6000. With an army of 30 it stays in 0xffd0d0d0, because
				// the test is strictly greater.
				costValue.setAmount(-building.getInputAmount(game.getState().getDefaultUnit()));
				int color;
				if (building.getInputAmount(game.getState().getDefaultUnit()) > game.getSelectedProvince().getArmy()) {
					color = 0xffff6000;
				} else {
					color = 0xffd0d0d0;
				}
				costValue.setValueColor(color);
				costRow.setVisibility(Visibility.VISIBLE);
			} else {
				// INVISIBLE_GONE hides the already built row so that it takes no room for a
				// resource the building does not use.
				costRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// cost of building - other
			for (int i=0; i<game.getState().getCharacterCount(); i++) {
				Settlement unit = game.getState().getCharacterAt(i);
				if (building.consumesResource(unit)) {
					itemCostValues[i].setAmount(-building.getInputAmount(unit));
					int color;
					// Same check as for the default resource, but against the selected province's
					// stock of this resource. The color does not affect the button state.
					if (building.getInputAmount(unit) > game.getSelectedProvince().getStockFor(unit)) {
						color = 0xffff6000;
					} else {
						color = 0xffd0d0d0;
					}
					itemCostValues[i].setValueColor(color);
					itemCostRows[i].setVisibility(Visibility.VISIBLE);
				} else {
					itemCostRows[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
			// upkeep of building - default
			if (building.producesResource(game.getState().getDefaultUnit())) {
				// The upkeep rows use producesResource and getOutputAmount, negated, so an amount
				// of 5 appears as -5 per turn.
				upkeepValue.setAmount(-building.getOutputAmount(game.getState().getDefaultUnit()));
				upkeepRow.setVisibility(Visibility.VISIBLE);
			} else {
				upkeepRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// upkeep of building - other
			for (int i=0; i<game.getState().getCharacterCount(); i++) {
				Settlement unit = game.getState().getCharacterAt(i);
				if (building.producesResource(unit)) {
					itemUpkeepValues[i].setAmount(-building.getOutputAmount(unit));
					itemUpkeepRows[i].setVisibility(Visibility.VISIBLE);
				} else {
					itemUpkeepRows[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}					
			
			// output of building
			if (building.hasInterval()) {
				// The label names the trigger resource, and the panel shows getInterval as a
				// per-turn amount of that resource.
				outputLabel.setText(Messages.translateFormat("OutputX[i18n]: Output {0}", building.getTrigger().toString()) + ": ");
				outputValue.setFunds(building.getTrigger());
				outputValue.setAmount(building.getInterval());
				outputRow.setVisibility(Visibility.VISIBLE);
			} else {
				outputRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// advancements
			if (advancements != null) {
				advancements.setIncome(building.getOwnership());	
			}
			
			// build button
			if (building.canConsumeInputs(game.getSelectedProvince())) {
				// The button state depends only on canConsumeInputs for the selected province, not
				// on the row colors above.
				constructButton.setState(ButtonState.ENABLED);
			} else {
				constructButton.setState(ButtonState.DISABLED);
			}
		} else {
			// display nothing
			setTitle((CharSequence) null);
			icon.setDrawable(null);
			descriptionLabel.setText((CharSequence) null);
			// Only these texts and amounts are cleared; row visibility and the per-resource values
			// keep their last state.
			costValue.setAmount(0);
			upkeepValue.setAmount(0);
			if (advancements != null) {
				advancements.setIncome((Stockpile) null);
			}
		}
	}
	
	/**
	 * Compares by reference and refreshes only on a change, so passing the same pair again does
	 * not redraw.
	 */
	public void setSelection(Unit tile, Estate building) {
		// reconstruct visual if different
		if (tile != this.tile || building != this.building) {
			this.tile = tile;
			this.building = building;
			refresh();
		}
	}
	
}
