/*
 * Writes a change in the tax policy list to the game. It acts only when an item is selected, a
 * province is selected and the item differs from that province's current tax policy. It then sends
 * the matching Percentage, commits and runs the callback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.game.model.control.NationController;
import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.text.editor.field.SelectionListener;

class TaxPolicyListener implements SelectionListener {
	final PolicyPanel treasury;
	final MapView game;
	final Callback callback;
	
	TaxPolicyListener(PolicyPanel treasury, MapView game, Callback callback) {
		this.treasury = treasury;
		this.game = game;
		this.callback = callback;
	}

	@Override
	public void onSelectionChanged() {
        // tax policy changed!
		int selectedIndex = treasury.taxPolicyList.getSelectedIndex();
        // The ordinal check means that picking the policy the province already has causes no
        // commit. Unlike the levies listener, this one does not test the controller for null.
        if (selectedIndex >= 0 && game.getSelectedProvince() != null
        		&& selectedIndex != game.getSelectedProvince().getTaxPolicy().ordinal()) {
        	((NationController) game.getController()).setTaxPolicy(Percentage.getAll()[treasury.taxPolicyList.getSelectedIndex()]);
        	((NationController) game.getController()).commit();
        	callback.call();
        }
	}
}
