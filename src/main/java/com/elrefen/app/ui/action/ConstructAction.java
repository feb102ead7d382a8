/*
 * Click handler for the construct button. It builds the panel's selected building on the panel's
 * selected tile through the map view's controller, commits the move, plays the construct sound,
 * tells the listener, and then closes the panel.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ConstructAction extends ButtonAdapter2 {
	
	final ConstructPanel panel;
	final MapView game;
	final ConstructListener callback;

	ConstructAction(ConstructPanel panel, MapView game, ConstructListener callback) {
		this.panel = panel;
		this.game = game;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		// tutorial notification
		Tutorials.register(ActionIcon.CONSTRUCT_DONE);
		
		// do the construction
		game.getController().construct(panel.tile, panel.building);
		
		// end move
		game.getController().commit();
		
		// play sound
		SoundBank.getConstructSound().play();
			
		// callback
		callback.onConstructed();
		// The listener is told before the panel closes, which is the reverse of the order in the
		// demolish handler.
		panel.close();
	}
	
}
