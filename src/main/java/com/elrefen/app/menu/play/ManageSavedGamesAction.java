/*
 * Click handler for the Manage button in the older-games box; like ManageAction, it opens a
 * PlayMenu on the menu's route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ManageSavedGamesAction extends ButtonAdapter2 {

	final SinglePlayerMenu menu;
	
	ManageSavedGamesAction(SinglePlayerMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick() {
		menu.showScreen(new PlayMenu(menu.getRoute()));
	}

}
