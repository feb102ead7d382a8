/*
 * Outer listener with the same two events, which GameRoomHolder forwards from its entry.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

public interface RoomChangeListener {

	public void onChange();
	
	public void onChangeRoom(PlayRoomManager room);

}
