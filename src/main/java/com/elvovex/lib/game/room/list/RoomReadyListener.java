/*
 * Receives a tournament Room; CreateRoomAction passes one to RoomEditDialog.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.chess.tournament.Room;

public interface RoomReadyListener {

	public void onRoomReady(Room room);
	
}
