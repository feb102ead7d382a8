/*
 * Second stage of DelayedCallback: queued on the handle's reload, it reports that reload's
 * outcome, done or error, to the listener that DelayedCallback wraps.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class NestedCallback implements Listener {

	final DelayedCallback delayed;
	
	NestedCallback(DelayedCallback delayed) {
		this.delayed = delayed;
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		delayed.listener.onDone();
	}
	
	@Override
	public void onError(TaskException exception) {
		delayed.listener.onError(exception);
	}
	
}
