/*
 * Runs when the add-room button is pressed. It opens the room edit dialog with progress for the
 * stored room. Once a room is ready, a GamesRefreshCallback reloads the screen with the same flags
 * and filters and a null cache, which starts a fresh join.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.ui.widget2.ActionCallback;

/** the action for the add-room button. */
class GamesRefreshAction implements ActionCallback {
	
	final GamesListScreen screen;
	final Room game;
	final boolean rejoin;
	final JoinState type;
	final TimeSpeed filter1;
	final TimeSpeed filter2;
	
	GamesRefreshAction(GamesListScreen screen, Room game, boolean rejoin, JoinState type, TimeSpeed filter1, TimeSpeed filter2) {
		this.screen = screen;
		this.game = game;
		this.rejoin = rejoin;
		this.type = type;
		this.filter1 = filter1;
		this.filter2 = filter2;
	}
	
    @Override
	public void run() {
		// do it:
		RoomEditDialog.createWithProgress(new GamesRefreshCallback(this), this.game);
    }
}
