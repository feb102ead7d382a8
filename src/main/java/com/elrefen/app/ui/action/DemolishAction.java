/*
 * Click handler for the demolish button. It demolishes the panel's selected building on its tile
 * through the controller, commits the move, plays the demolish sound, closes the panel and then
 * calls the listener's onComplete.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DemolishAction extends ButtonAdapter2 {
	
	final DemolishPanel panel;
	final MapView game;
	final DemolishListener callback;

	DemolishAction(DemolishPanel panel, MapView game, DemolishListener callback) {
		this.panel = panel;
		this.game = game;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		// do the demolition
		game.getController().demolish(panel.tile, panel.building);
		game.getController().commit();
			
		// play sound
		SoundBank.getDemolishSound().play();
		
		// close panel
		panel.close();
		
		// callback
		callback.onComplete();
	}
	
}
