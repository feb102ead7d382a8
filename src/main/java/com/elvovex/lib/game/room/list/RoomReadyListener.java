package com.elvovex.lib.game.room.list;

import com.elvovex.lib.online.lobby.room.RoomSettings;

/**
 * Receives the settings of a newly prepared room.
 */
public interface RoomReadyListener {

	public void onRoomReady(RoomSettings room);
	
}
