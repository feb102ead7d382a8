/*
 * Tutorial item action. It opens TutorialScreen with a TutorialCallback, which starts whichever
 * tutorial step the player selects.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.client.screen.Action;
import com.elvovex.lib.tutorial.TutorialScreen;

class TutorialAction implements Action {

	final SinglePlayerMenu menu;
	
	TutorialAction(SinglePlayerMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void execute() {
		TutorialScreen.show(new TutorialCallback(this), GameApp.releaseAudio());
	}

}
