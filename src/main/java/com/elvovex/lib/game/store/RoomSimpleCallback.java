/*
 * Last step of room setup: once the room cache has entered the room, it passes the PlayRoomManager
 * to the caller's onSuccess, or it forwards the error.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class RoomSimpleCallback implements Listener {
	
	final RoomRefreshCallback refresh;
	
	RoomSimpleCallback(RoomRefreshCallback refresh) {
		this.refresh = refresh;
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		refresh.callback.onSuccess(refresh.room);
	}
	
	@Override
	public void onError(TaskException exception) {
		refresh.callback.onError(exception);
	}
	
}
