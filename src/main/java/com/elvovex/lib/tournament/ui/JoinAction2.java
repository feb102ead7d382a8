/*
 * Play-button action that hands its captured game to the table's join listener when clicked; the
 * listener is read at click time, not when the action is created.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.widget2.ActionCallback;
import com.elvovex.lib.cache2.CacheView;

/**
 * User clicks button to join game.
 */
class JoinAction2 implements ActionCallback {
	
	final GameTableView table;
	final CacheView game;
	
	JoinAction2(GameTableView table, CacheView game) {
		this.table = table;
		this.game = game;
	}

	//ActionCallback

	@Override
	public void run() {
		table.joinListener.onGameJoin(game);
	}

}
