/*
 * Button handler that, on each click, passes the panel's currentRoom to the panel's listener,
 * reading both fields at click time.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RoomRefreshTask extends ButtonAdapter2 {
	
	final MultiplayerGamesPanel panel;
	
	RoomRefreshTask(MultiplayerGamesPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.listener.onRoomSelected(panel.currentRoom);
	}
	
};
