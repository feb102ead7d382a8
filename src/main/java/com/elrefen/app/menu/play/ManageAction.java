/*
 * A menu item action that opens a PlayMenu on the single-player menu's route when executed.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class ManageAction implements Action {

	final SinglePlayerMenu menu;
	
	ManageAction(SinglePlayerMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void execute() {
		menu.showScreen(new PlayMenu(menu.getRoute()));
	}

}
