/*
 * Adapter installed on the details view: each RoomAdminListener event goes to the dialog's
 * listener field, which is read when the event fires and skipped while null.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

class RoomDetailsForwarder implements RoomAdminListener {

	final RoomDetailsDialog owner;
	
	RoomDetailsForwarder(RoomDetailsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onDone() {
		if (owner.listener != null) {
			owner.listener.onDone();
		}
	}

	@Override
	public void onLoaded(PlayRoomManager room) {
		if (owner.listener != null) {
			owner.listener.onLoaded(room);
		}
	}
	
}
