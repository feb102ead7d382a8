/*
 * Passes entry events to the holder's listener, read again on every call, and drops them while no
 * listener is set.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

class RoomListenerForwarder implements RoomChangeCallback {

	final GameRoomHolder owner;

	RoomListenerForwarder(GameRoomHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChange() {
		if (owner.listener != null) {
			owner.listener.onChange();
		}
	}
	
	@Override
	public void onChangeRoom(PlayRoomManager room) {
		if (owner.listener != null) {
			owner.listener.onChangeRoom(room);
		}
	}

}
