/*
 * Button handler that applies the panel's current selection through the game controller, refreshes
 * it, notifies a listener, and then closes the panel.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Applies the selected entry, notifies the target and closes the panel.
 */ 
class SelectAndCloseHandler extends ButtonAdapter2 {

	final ActionPanel panel;
	final MapView game;
	/**
	 * Receives the applied selection after the controller has been updated.
	 */
	final SelectListener target;
	
	SelectAndCloseHandler(ActionPanel panel, MapView game, SelectListener target) {
		this.panel = panel;
		this.game = game;
		this.target = target;
	}
	
	@Override
	public void onClick() {
		// With nothing selected the controller and the target are left untouched; the panel is
		// closed in either case. The update runs before the target hears of the change.
		if (panel.selected != null) {
			((GameController)game.getController()).select(panel.selected, true);
			((GameController)game.getController()).update();
			target.onSelected(panel.selected);
		}
		// close the panel
		panel.close();
	}
	
}
