/*
 * Writes a change in the levies policy list to the game. It acts only when an item is selected, a
 * province is selected, the item differs from that province's current levies policy and a
 * controller exists. It then sends the matching Percentage, commits and runs the callback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.game.model.control.NationController;
import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.text.editor.field.SelectionListener;

class LeviesPolicyListener implements SelectionListener {
	final PolicyPanel treasury;
	final MapView game;
	final Callback callback;
	
	LeviesPolicyListener(PolicyPanel treasury, MapView game, Callback callback) {
		this.treasury = treasury;
		this.game = game;
		this.callback = callback;
	}

	@Override
	public void onSelectionChanged() {
        // levies policy changed!
		int selectedIndex = treasury.leviesPolicyList.getSelectedIndex();
        // The ordinal check means that picking the policy the province already has causes no
        // change and no commit.
        if (selectedIndex >= 0 && game.getSelectedProvince() != null
        		&& selectedIndex != game.getSelectedProvince().getLeviesPolicy().ordinal()
        		&& game.getController() != null) {
        	((NationController) game.getController()).setLeviesPolicy(Percentage.getAll()[treasury.leviesPolicyList.getSelectedIndex()]);
        	((NationController) game.getController()).commit();
        	callback.call();
        }
	}
}
