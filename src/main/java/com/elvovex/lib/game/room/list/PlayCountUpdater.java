/*
 * Threaded callback for a room's play count. A success writes the count, a slash and the room
 * settings' start time into the entry panel's games label, and a failure logs the error and shows
 * a dash.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.a.task.TaskException;

class PlayCountUpdater extends ThreadedCallback {

	final GameEntryPanel owner;
	final PlayRoomManager room;

	PlayCountUpdater(GameEntryPanel owner, PlayRoomManager room) {
		this.owner = owner;
		this.room = room;
	}
	
	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doSuccess(Object result) {
		showPlayCount((Long)result);
	}

	public void showPlayCount(Long current) {
		// For example, a count of 3 with a start time value of 10 shows "3/10".
		owner.gamesLabel.setText(current + "/" + room.getRoomLink().getSettings().getStartTime());
	}
	
	@Override
	public void doError(TaskException e) {
		Log2.error("Error retrieving play count.", e);
		owner.gamesLabel.setText("-");
	}

}
