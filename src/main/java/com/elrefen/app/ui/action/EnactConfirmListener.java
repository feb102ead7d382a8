/*
 * Confirm-button handler for the enact dialog: it closes the panel, then passes the panel's
 * building to onEnact.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Building;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class EnactConfirmListener extends ButtonAdapter2 {
	
	final EnactPanel panel;
	final EnactCallback callback;

	EnactConfirmListener(EnactPanel panel, EnactCallback callback) {
		this.panel = panel;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		panel.close();
		
		// Read after close() returns, so the callback gets whatever building the panel holds at
		// that point.
		Building building = panel.building;
		callback.onEnact(building);
	}
	
}
