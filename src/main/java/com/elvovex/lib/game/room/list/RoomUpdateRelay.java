/*
 * Passes each showRoom call on to the owning panel's listener as onRoomUpdated, with the same
 * manager and page set.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.cache2.PageSet;

class RoomUpdateRelay implements RoomSelectionHandler {

	final PoolSetupPanel owner;
	
	RoomUpdateRelay(final PoolSetupPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void showRoom(PlayRoomManager roomPlay, PageSet roomSeat) {
		owner.listener.onRoomUpdated(roomPlay, roomSeat);
	}

}
