package com.elvovex.lib.game.room.list;

import com.elvovex.lib.online.lobby.room.RoomSettings;

/**
 * Receives the settings after a create or update has finished.
 */
public interface RoomSettingsListener {

	public void onSettings(RoomSettings room);
	
}
