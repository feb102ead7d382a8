/*
 * A menu item action that opens a NewGameMenu on the single-player menu's route when executed.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class NewGameAction implements Action {

	final SinglePlayerMenu menu;
	
	NewGameAction(SinglePlayerMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void execute() {
		menu.showScreen(new NewGameMenu(menu.getRoute()));
	}

}
