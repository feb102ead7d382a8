/*
 * Shows what a build cost takes from the current province, in rows for cash, for each character
 * item and for people. The constructor builds every row once. Each value is shown as a negative
 * amount and colored by whether the province or the selected tile can cover it. setCost stores a
 * cost and a tile and calls refreshCosts only when either reference changes. refreshCosts then
 * fills the values, hides rows whose amount is zero or less, and reads the province, the game
 * state and the tile's resolved unit.
 */
package com.elrefen.app.management;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.component.TownState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Shows the cost to build an entity.
 */
public class CostPanel extends WeightedLinearLayout {
	
	/**
	 * Cost being displayed; while it is null, refreshCosts leaves every row as it is.
	 */
	private GeneratorComponent cost;
	/**
	 * Tile whose resolved unit supplies the people available; refreshCosts calls it directly
	 * whenever the cost needs people.
	 */
	private Tile selection;
	private MapView state;
	
	private WeightedLinearLayout costPanel;
	private FundsPanel cashCost;
	/**
	 * Parallel to itemCosts: index i holds the row and value for getCharacterAt(i).
	 */
	private WeightedLinearLayout[] itemPanels;
	private FundsPanel[] itemCosts;
	private WeightedLinearLayout peoplePanel;
	private ColorLabel peopleNeeded;

	public CostPanel(MapView state, boolean compact) {
		super(Orientation.VERTICAL);
		this.state = state;
		
		// The default unit names the cash row, and the loop below reuses item for each character.
		Settlement item = ((GameState)state.getState()).getDefaultUnit();
		
		// cash cost
		this.costPanel = Ui.createRow();
		append2(costPanel);
		this.costPanel.append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", item.toString()) + ": ", 0xFF808080, compact));
		this.costPanel.addExpanding(Ui.createSpacer(0));
		this.cashCost = new FundsPanel(state, null, compact);
		this.costPanel.append2(this.cashCost);
		if (!compact) {
			this.costPanel.append2(new CaptionLabel(Messages.translate("CostTooltipCashETC[i18n]: The monetary cost to build the entity.")));
		}
		
		// item costs
		itemPanels = new WeightedLinearLayout[((GameState)state.getState()).getCharacterCount()];
		// Both arrays are sized from the character count at construction, and refreshCosts indexes
		// them with the current count, so that count must not grow after this panel is built.
		itemCosts = new FundsPanel[((GameState)state.getState()).getCharacterCount()];
		for (int i=0; i<((GameState)state.getState()).getCharacterCount(); i++) {
			item = ((GameState)state.getState()).getCharacterAt(i);
			itemPanels[i] = Ui.createRow();
			append2(itemPanels[i]);
			itemPanels[i].append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", item.toString()) + ": ", 0xFF808080, compact));
			itemPanels[i].addExpanding(Ui.createSpacer(0));
			itemCosts[i] = new FundsPanel(state, item, compact);
			itemPanels[i].append2(itemCosts[i]);
			if (!compact) {
				itemPanels[i].append2(new CaptionLabel(Messages.translateFormat("CostTooltipItemXETC[i18n]: The amount of {0} needed to build the entity.", item.toString())));
			}
		}
		
		// people cost
		this.peoplePanel = Ui.createRow();
		append2(peoplePanel);
		this.peoplePanel.append2(new ColorLabel(Messages.translate("PeopleNeeded[i18n]: People Needed") + ": ", 0xFF808080, compact));
		this.peoplePanel.addExpanding(Ui.createSpacer(0));
		this.peopleNeeded = new ColorLabel(compact);
		this.peoplePanel.append2(this.peopleNeeded);
		if (!compact) {
			this.peoplePanel.append2(new CaptionLabel(Messages.translate("ResidentsNeededTooltipETC[i18n]: The number of people needed to build the entity.")));
		}
		
		// default cost
		setCost((GeneratorComponent)null, (Tile)null);
	}
	
	/**
	 * Each row becomes VISIBLE only when its amount is above zero and INVISIBLE_GONE otherwise, so
	 * a cost that needs only cash shows a single row.
	 */
	private void refreshCosts() {
		if (this.cost != null) {
			// cash cost
			if (this.cost.costOf(((GameState)state.getState()).getDefaultUnit()) > 0) {
				// The amount is negated to read as a spend. For example, a cost of 50 shows -50
				// and, with an army of 40, is colored 0xFFFF6000 because 50 > 40; with an army of
				// 60 it is colored 0xFFD0D0D0.
				this.cashCost.setAmount(-this.cost.costOf(((GameState)state.getState()).getDefaultUnit()));
				int color = (this.cost.costOf(((GameState)state.getState()).getDefaultUnit()) > ((Province)state.getProvince()).getArmy()) ? 0xFFFF6000 : 0xFFD0D0D0;
				this.cashCost.setValueColor(color);  // red when can't be built
				this.costPanel.setVisibility(Visibility.VISIBLE);
			} else {
				this.costPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// item costs
			for (int i=0; i<((GameState)state.getState()).getCharacterCount(); i++) {
				// item
				Settlement item = ((GameState)state.getState()).getCharacterAt(i);
				// build one needed?
				if (this.cost.costOf(item) > 0) {
					this.itemCosts[i].setAmount(-this.cost.costOf(item));
					// Each item is checked against the province's own stock of that item, and the
					// check is strict: a cost equal to the stock keeps the normal color.
					int color = (this.cost.costOf(item) > ((Province)state.getProvince()).getAmount(item)) ? 0xFFFF6000 : 0xFFD0D0D0;
					this.itemCosts[i].setValueColor(color);  // red when can't be built
					this.itemPanels[i].setVisibility(Visibility.VISIBLE);
				} else {
					this.itemPanels[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// people cost
			if (this.cost.getTotalCount() > 0) {
				// The label shows getCount, while the visibility and color checks use
				// getTotalCount.
				this.peopleNeeded.setText(TownState.create(this.cost.getCount()));
				Unit unit = this.selection.resolveUnit((GameState)state.getState());
				// With no resolved unit, available is 0, so any positive people count is colored
				// 0xFFFF6000.
				int available = (unit != null) ? unit.getUpgrade().getPopulation() : 0;
				int color = (this.cost.getTotalCount() <= available) ? 0xFFD0D0D0 : 0xFFFF6000;
				this.peopleNeeded.setTextColor(color);  // red when can't be built
				this.peoplePanel.setVisibility(Visibility.VISIBLE);
			} else {
				this.peoplePanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
	}

	/**
	 * Compares by reference, so passing the same cost and tile again does not re-read province
	 * amounts even if they changed since the last refresh.
	 */
	public void setCost(GeneratorComponent cost, Tile selection) {
		if (cost != this.cost || selection != this.selection) {
			this.cost = cost;
			this.selection = selection;
			refreshCosts();
		}
	}
	
}
