/*
 * Turns a saved-game selection into a RunnerScreen that runs a SavedGameLoader over the chosen
 * game's store.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.SavedGameLoader;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.tournament.ui.SavedGameSelectListener;

class PlayMenuItemListener  implements SavedGameSelectListener {
	
	final PlayMenu playMenu;
	
	PlayMenuItemListener(PlayMenu playMenu) {
		this.playMenu = playMenu;
	}

	@Override
	public void onSelect(WorldHandle savedGame) {
		// The play menu is cleared first, then replaced by the loader screen.
		playMenu.clear();
		playMenu.showScreen(new RunnerScreen(new SavedGameLoader(savedGame.getStore())));
	}

}
