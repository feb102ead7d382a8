/*
 * Receives the play room manager chosen from the list, or the only one found.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

public interface RoomListener {

	public void onRoomSelected(PlayRoomManager room);
	
}
