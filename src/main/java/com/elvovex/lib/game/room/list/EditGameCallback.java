/*
 * Receives the room details dialog outcome and forwards it two owners up, to the entry panel's
 * listener, as a plain change or a loaded room.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

class EditGameCallback implements RoomLoadListener {

	final EditGameAction owner;

	EditGameCallback(EditGameAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDone() {
		owner.owner.listener.onChange();
	}

	@Override
	public void onLoaded(PlayRoomManager room) {
		owner.owner.listener.onChangeRoom(room);
	}

}
