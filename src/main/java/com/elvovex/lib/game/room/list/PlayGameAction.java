/*
 * Play button action that passes the stored room manager to the entry panel's listener as a room
 * change.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.ui.widget2.ActionCallback;

class PlayGameAction implements ActionCallback {

	final GameEntryPanel owner;
	final PlayRoomManager room;

	PlayGameAction(GameEntryPanel owner, PlayRoomManager room) {
		this.owner = owner;
		this.room = room;
	}
	
	@Override
	public void run() {
		owner.listener.onChangeRoom(room);
	}

}
