/*
 * Callback for the New Game button; it does the same as NewGameAction and opens a NewGameMenu on
 * the menu's route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.ui.widget2.ActionCallback;

class NewGameListener implements ActionCallback {

	final SinglePlayerMenu menu;
	
	NewGameListener(SinglePlayerMenu menu) {
		this.menu = menu;
	}

	@Override
	public void run() {
		menu.showScreen(new NewGameMenu(menu.getRoute()));		
	}
	
}
