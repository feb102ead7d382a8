/*
 * Menu action for OpenRoomList: the selected row index picks the same index in the owner's rooms
 * list, and that entry goes to the owner's listener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.ui.select.EmptyAction;

class RoomListClickHandler extends EmptyAction {
	
	final OpenRoomList owner;
	
	RoomListClickHandler(OpenRoomList owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int row) {
		owner.listener.onRoomSelected((PlayRoomManager)owner.rooms.get(row));
	}
	
}
