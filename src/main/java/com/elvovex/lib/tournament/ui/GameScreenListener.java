/*
 * Relays join clicks from the table view to the owning GameScreen's selection listener, dropping
 * them while none is set.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cache2.CacheView;

class GameScreenListener implements GameJoinListener {
	
	final GameScreen screen;
	
	GameScreenListener(GameScreen screen) {
		this.screen = screen;
	}

	//GameJoinListener

	@Override
	public void onGameJoin(CacheView game) {
		if (screen.listener != null) {
			screen.listener.onGameSelected(game);
		}
	}

}
