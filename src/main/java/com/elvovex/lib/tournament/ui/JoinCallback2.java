package com.elvovex.lib.tournament.ui;

/**
 * Opens the room picked in the dialog with no tournament and no game.
 */
class JoinCallback2 implements com.elvovex.lib.game.room.list.RoomListener {

	JoinCallback2(LoadGamesTask loadGamesTask) {
		owner = loadGamesTask;
	}

	final LoadGamesTask owner;
	
	@Override
	public void onRoomSelected(com.elvovex.lib.game.store.PlayRoomManager room) {
		owner.owner.listener.onGameSelectedDetailed(room, null, null);
	}
}
