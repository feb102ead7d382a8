/*
 * Confirmation dialog for demolishing a building on a tile, showing what the demolition gives or
 * costs for each resource. The constructor lays out a question, an outcome section with one row
 * for the default resource and one per resource from getCharacterAt, and the demolish and cancel
 * buttons. setSelection stores the tile and building and calls refresh. refresh shows the rows
 * with non-zero gains, disables demolish when a cost exceeds what the selected province holds, and
 * hides the outcome section when no row applies. The actions read the selection back, and hide
 * clears it.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class DemolishPanel extends ReportDialog {

	/**
	 * Package-private so that DemolishAction can read the selection. refresh treats a null tile as
	 * no selection and otherwise expects building to be set.
	 */
	Unit tile;
	Estate building;
	
	private ColorLabel questionLabel;

	/**
	 * refresh hides the whole section when every gain is zero.
	 */
	private SkinnedButton outcomeSection;
	private WeightedLinearLayout yieldRow;
	private FundsPanel yieldValue; 
	/**
	 * Slot i matches getCharacterAt(i). The arrays are sized at construction, so the resource
	 * count must not grow before refresh.
	 */
	private WeightedLinearLayout[] itemYieldRows;
	private FundsPanel[] itemYieldValues; 

	private HighlightButton demolishButton;

	public DemolishPanel(MapView mapView, DemolishListener callback) {
		// info dialog
		super(mapView, callback, Messages.translate("Demolish[i18n]: Demolish"));
		
		// create vertical content
		WeightedLinearLayout layout = Ui.createLayout();
		setContent(layout);
		
		// show question
		questionLabel = new ColorLabel();
		layout.addExpanding(new Frame(questionLabel));
		
		// **********************
		
		// create outcome section
		WeightedLinearLayout outcomeColumn = Ui.createLayout();
		outcomeSection = new SkinnedButton(Messages.translate("Outcome[i18n]: Outcome"), outcomeColumn);
		layout.append(outcomeSection);

		// yield of demolish
		Settlement defaultUnit = mapView.getState().getDefaultUnit();
		
		// yield of building - default
		yieldRow = Ui.createRow();
		outcomeColumn.append(yieldRow);
		yieldRow.append(new ColorLabel(Messages.translateFormat("YieldX[i18n]: Yield {0}", defaultUnit.toString()) + ": ", 0xff808080));
		yieldRow.addExpanding(Ui.createFill());
		yieldValue = new FundsPanel(mapView, null);
		// Gains can be positive or negative, and refresh handles both signs.
		yieldValue.setAmountType(AmountType.PLUS_MINUS);
		yieldRow.append(yieldValue);
		yieldRow.append(new CaptionLabel(Messages.translate("MonetaryOutcomeETC[i18n]: The monetary outcome.")));
		
		// yield of building - other
		itemYieldRows = new WeightedLinearLayout[mapView.getState().getCharacterCount()];
		itemYieldValues = new FundsPanel[mapView.getState().getCharacterCount()];
		for (int i=0; i<mapView.getState().getCharacterCount(); i++) {
			Settlement unit = mapView.getState().getCharacterAt(i);
			itemYieldRows[i] = Ui.createRow();
			outcomeColumn.append(itemYieldRows[i]);
			itemYieldRows[i].append(new ColorLabel(Messages.translateFormat("YieldX[i18n]: Yield {0}", unit.toString()) + ": ", 0xff808080));
			itemYieldRows[i].addExpanding(Ui.createFill());
			itemYieldValues[i] = new FundsPanel(mapView, unit);
			itemYieldValues[i].setAmountType(AmountType.PLUS_MINUS);
			itemYieldRows[i].append(itemYieldValues[i]);
			itemYieldRows[i].append(new CaptionLabel(Messages.translateFormat("XResultTooltipETC[i18n]: {0} result.", unit.toString())));
		}
		
		// show demolish/cancel button
		WeightedLinearLayout buttonRow = Ui.createRow();
		layout.append(Ui.createSpaced(buttonRow));

		// create highlighted buttons
		demolishButton = new HighlightButton(Messages.translate("Demolish[i18n]: Demolish"), true);
		// The action reads tile and building from this panel at click time.
		demolishButton.setAction(new DemolishAction(this, mapView, callback));
		buttonRow.append(Ui.createFixedWidth(demolishButton, 120));

		HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setAction(new DemolishCancelAction(this, callback));
		buttonRow.append(Ui.createFixedWidth(cancelButton, 120));
			
		// ****************
		// VISUALS
		
		// initial visuals
		refresh();
	}

	@Override
	public void hide() {
		super.hide();
		
		// Clearing the selection sends refresh into the empty state, so a later setSelection
		// always redraws.
		setSelection((Unit) null, (Estate) null);
	}

	/**
	 * Two flags are collected across all rows. enabled turns false on any cost the province cannot
	 * cover, and outcome turns true on any non-zero gain.
	 */
	public void refresh() {
		if (tile != null) {
			boolean enabled = true; 
			boolean outcome = false;
			
			// question 
			questionLabel.setText(Messages.translateFormat("DemolishX[i18n]: Demolish the {0}?", building.toString()));
			
			// yield of building - default
			if (building.getGain(game.getState().getDefaultUnit()) != 0) {
				yieldRow.setVisibility(Visibility.VISIBLE);
				yieldValue.setAmount(building.getGain(game.getState().getDefaultUnit()));
				int color;
				if (building.getGain(game.getState().getDefaultUnit()) < 0) {
					// A negative gain is a cost. With a gain of -50 and an army of 40, 50 > 40, so
					// the value is drawn in 0xffff6000 and the button is disabled. A gain of -40
					// leaves the button enabled, because the test is strictly greater.
					if (-building.getGain(game.getState().getDefaultUnit()) > game.getSelectedProvince().getArmy()) {
						enabled = false;
						color = 0xffff6000;
					} else {
						color = 0xffd0d0d0;
					}
				} else {
					color = 0xffd0d0d0;
				}			
				yieldValue.setValueColor(color);
				outcome = true;
			} else {
				yieldRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// yield of building - other
			for (int i=0; i<game.getState().getCharacterCount(); i++) {
				Settlement unit = game.getState().getCharacterAt(i);
				if (building.getGain(unit) != 0) {
					itemYieldRows[i].setVisibility(Visibility.VISIBLE);
					itemYieldValues[i].setAmount(building.getGain(unit));
					int color;
					if (building.getGain(unit) < 0) {
						// Same rule, but against the province's stock of this resource. One
						// unaffordable resource is enough to disable the button.
						if (-building.getGain(unit) > game.getSelectedProvince().getStockFor(unit)) {
							enabled = false;
							color = 0xffff6000;
						} else {
							color = 0xffd0d0d0;
						}
					} else {
						color = 0xffd0d0d0;
					}			
					itemYieldValues[i].setValueColor(color);
					outcome = true;
				} else {
					itemYieldRows[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
			// demolish button
			if (enabled) {
				demolishButton.setState(ButtonState.ENABLED);
			} else {
				demolishButton.setState(ButtonState.DISABLED);
			}
			
			// show outcome section if necessary
			if (outcome) {
				outcomeSection.setVisibility(Visibility.VISIBLE);
			} else {
				outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			// display nothing
			questionLabel.setText((CharSequence) null);
			// The demolish button keeps its last state while nothing is selected.
			outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	/**
	 * Reference comparison: only a different tile or building leads to refresh.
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
