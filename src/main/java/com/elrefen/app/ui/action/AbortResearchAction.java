/*
 * Abort button handler: it clears the controller's invention by passing null and refreshes the
 * controller, then plays a sound, closes the dialog and calls the listener's onAction.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AbortResearchAction extends ButtonAdapter2 {
	
	/**
	 * The dialog that builds this action, closed on click.
	 */
	final AbortResearchDialog dialog;
	final MapView game;
	final AbortListener listener;
	
	AbortResearchAction(final AbortResearchDialog dialog, final MapView game, final AbortListener listener) {
		this.dialog = dialog;
		this.game = game;
		this.listener = listener;
	}		
	
	@Override
	public void onClick() {

		// clear the research and refresh
		game.getController().setInvention(null);
		game.getController().refresh();
		
		// play selection sound
		SoundBank.getEffectSlot4().play();
		
		// hide dialog
		dialog.close();
		
		// inform listener
		listener.onAction();
	}
	
}
