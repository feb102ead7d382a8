/*
 * Opens a saved game picked from the recent-games list. The single-player menu is closed first,
 * then a RunnerScreen loads the game from the chosen world's store.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.SavedGameLoader;
import com.elvovex.lib.tournament.ui.SavedGameSelectListener;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;

class RecentGameListener implements SavedGameSelectListener {

	final SinglePlayerMenu menu;
	
	RecentGameListener(SinglePlayerMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onSelect(WorldHandle world) {
		menu.close();
		
		menu.showScreen(new RunnerScreen(new SavedGameLoader(world.getStore())));
	}

}
