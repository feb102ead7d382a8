/*
 * Delete-button callback that reports its fixed saved game to the panel's listener, which must be
 * set before the button is pressed.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.ui.widget2.ActionCallback;

class GameInfoKillAction implements ActionCallback {
	final SavedGamePanel panel;
	final WorldHandle gameInfo;
	
	GameInfoKillAction(SavedGamePanel panel, WorldHandle gameInfo) {
		this.panel = panel;
		this.gameInfo = gameInfo;
	}

	@Override
	public void run() {
		panel.listener.onDelete(gameInfo);
	}
	
}
