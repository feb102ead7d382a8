/*
 * Callback interface for a back request; RoomAdminNavListener calls onBack when the main menu
 * screen asks to navigate.
 */
package com.elvovex.lib.game.room.list;

public interface BackListener {
	
	public void onBack();

}
