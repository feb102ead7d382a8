/*
 * Delays a listener until its room handle has reloaded: when the wrapped request finishes, a
 * NestedCallback is queued on the handle, which starts or joins a reload; errors pass straight
 * through.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class DelayedCallback implements Listener {

	final PlayRoomHandle handle;
	final Listener listener;
	
	DelayedCallback(PlayRoomHandle handle, Listener listener) {
		this.handle = handle;
		this.listener = listener;
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		// reload
		handle.addCallback(new NestedCallback(this));
	}
	
	@Override
	public void onError(TaskException exception) {
		listener.onError(exception);
	}
	
}
