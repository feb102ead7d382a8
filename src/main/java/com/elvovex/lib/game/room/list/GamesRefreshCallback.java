package com.elvovex.lib.game.room.list;

/** report back to the refresh action once we are done. */
class GamesRefreshCallback implements RoomReadyListener {
	
	final GamesRefreshAction action;
	GamesRefreshCallback(GamesRefreshAction action) {
		this.action = action;
	}
	
	@Override
	public void onRoomReady(com.elvovex.lib.chess.tournament.Room room) {
		// upon adding a room, reload the list
		action.screen.load(action.game, action.rejoin, action.type, action.filter1, action.filter2, null);
	}
}
