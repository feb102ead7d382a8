package com.elvovex.lib.tournament.ui;

/**
 * Opens the room picked in the dialog with no tournament and no game.
 */
class OpenPickedRoomListener implements com.elvovex.lib.game.room.list.RoomListener {

	OpenPickedRoomListener(LoadGamesTask loadGamesTask) {
		owner = loadGamesTask;
	}

	final LoadGamesTask owner;
	
	@Override
	public void onRoomSelected(com.elvovex.lib.game.store.PlayRoomManager room) {
		owner.owner.listener.onGameSelectedDetailed(room, null, null);
	}
}
