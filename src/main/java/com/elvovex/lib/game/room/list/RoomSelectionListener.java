/*
 * Receives the room chosen in a room list pane; RoomListForwarder passes it on to the dialog's
 * RoomListener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

public interface RoomSelectionListener {

	public void onRoomSelected(PlayRoomManager room);
	
}
