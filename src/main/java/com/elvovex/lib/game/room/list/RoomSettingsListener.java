package com.elvovex.lib.game.room.list;

import com.elvovex.lib.chess.tournament.Room;

/**
 * Receives the tournament Room settings after RoomEditor's apply completes successfully.
 */
public interface RoomSettingsListener {

	public void onSettings(Room room);
	
}
