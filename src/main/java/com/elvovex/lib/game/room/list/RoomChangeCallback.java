/*
 * Events an entry view raises: a general change, or a switch to a given room manager.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

public interface RoomChangeCallback {

	public void onChange();
	
	public void onChangeRoom(PlayRoomManager room);

}
