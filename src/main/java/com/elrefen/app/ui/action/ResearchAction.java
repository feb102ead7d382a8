package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * Starts research on the selected invention, then closes the dialog.
 */
class ResearchAction extends ButtonAdapter2 {
	
	final ResearchDialog dialog;
	final MapView game;
	final ResearchListener listener;
	
	ResearchAction(final ResearchDialog dialog, final MapView game, final ResearchListener listener) {
		this.dialog = dialog;
		this.game = game;
		this.listener = listener;
	}		
	
	@Override
	public void onClick() {
		
		// tutorial register that research has been selected
		Tutorials.register(ActionIcon.RESEARCH_START);
		
		// do the research if available
		if (game!=null && game.getController()!=null) {
			game.getController().setInvention(dialog.selectedTech);
			game.getController().refresh();
		}
		
		// play selection sound
		SoundBank.getEffectSlot3().play();
		
		// hide dialog
		dialog.close();
		
		// inform listener
		listener.onAction();
	}
	
}
