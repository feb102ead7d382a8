/*
 * Edit button action. Running it opens the room details dialog with the stored session and room
 * info, and passes a callback that reports the outcome through the owning panel's listener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.ui.widget2.ActionCallback;

class EditGameAction implements ActionCallback {

	final GameEntryPanel owner;

	final Room session;
	final com.elvovex.lib.chess.tournament.Room room;

	EditGameAction(GameEntryPanel owner, Room session, com.elvovex.lib.chess.tournament.Room room) {
		this.owner = owner;
		this.session = session;
		this.room = room;
	}
	
	@Override
	public void run() {
		RoomDetailsDialog.show(new EditGameCallback(this), session, room);
	}

}
