/*
 * Turns a main menu navigation request into a back event on the RoomAdminView, and ignores it
 * while no back listener is set.
 */
package com.elvovex.lib.game.room.list;

class RoomAdminNavListener implements MainMenuListener {

	final RoomAdminView view;
	
	RoomAdminNavListener(RoomAdminView view) {
		this.view = view;
	}
	
	// ******************************************************************************************************************
	
	@Override
	public void onNavigate() {
		if (view.backListener != null) {
			view.backListener.onBack();
		}
	}
	
}
