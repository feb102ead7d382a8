/*
 * Writes a change in the tribute policy list to the game. It acts only when an item is selected, a
 * province is selected and the item differs from the province's getLegacyRate(). It then sends the
 * matching Percentage as the tribute policy, commits and runs the callback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.game.model.control.NationController;
import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.text.editor.field.SelectionListener;

class TributePolicyListener implements SelectionListener {
	final PolicyPanel treasury;
	final MapView game;
	final Callback callback;
	
	TributePolicyListener(PolicyPanel treasury, MapView game, Callback callback) {
		this.treasury = treasury;
		this.game = game;
		this.callback = callback;
	}

	@Override
	public void onSelectionChanged() {
        // tribute policy changed!
		int selectedIndex = treasury.tributePolicyList.getSelectedIndex();
        // The current value is compared by ordinal(), the same mapping PolicyPanel.refresh uses to
        // set the selection.
        if (selectedIndex >= 0 && game.getSelectedProvince() != null
        		&& selectedIndex != game.getSelectedProvince().getLegacyRate().ordinal()) {
        	((NationController) game.getController()).setTributePolicy(Percentage.getAll()[treasury.tributePolicyList.getSelectedIndex()]);
        	((NationController) game.getController()).commit();
        	callback.call();
        }
	}
}
