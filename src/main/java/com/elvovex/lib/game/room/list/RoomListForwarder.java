/*
 * Passes each room selection from the pane to the RoomListDialog's listener field, which is read
 * at call time and skipped while null.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;

class RoomListForwarder implements RoomSelectionListener {

	final RoomListDialog view;
	
	RoomListForwarder(RoomListDialog view) {
		this.view = view;
	}

	@Override
	public void onRoomSelected(PlayRoomManager room	) {
		if (view.listener != null) view.listener.onRoomSelected(room);
	}
	
}
