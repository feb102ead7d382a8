/*
 * Button handler that applies the panel's current selection through the game controller, refreshes
 * it, and closes the panel whether or not anything was selected.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Applies the selected entry and closes the panel.
 */ 
class SelectHandler extends ButtonAdapter2 {

	final ActionPanel panel;
	final MapView game;
	
	SelectHandler(ActionPanel panel, MapView game) {
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void onClick() {
		// Selecting and then updating matches the order used by SelectAndCloseHandler, but here no
		// listener is notified.
		if (panel.selected != null) {
			((GameController)game.getController()).select(panel.selected, true);
			((GameController)game.getController()).update();
		}
		// close the panel
		panel.close();
	}
	
}
