/*
 * Runs once the room edit dialog reports the room ready: it shows the new room in the page's info
 * window and calls the page listener's onDone, without closing the admin menu.
 */
package com.elvovex.lib.game.room.list;

class RoomConfigCallback implements RoomReadyListener {

	final RoomAdminMenuListener menuListener;
	
	RoomConfigCallback(RoomAdminMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	// ******************************************************************************************************************
	
	@Override
	public void onRoomReady(com.elvovex.lib.chess.tournament.Room room) {
		// we're done
		menuListener.page.roomInfo.setRoom(room);
		menuListener.page.listener.onDone();
	}
	
}
