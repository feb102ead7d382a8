/*
 * Moves the shared refresher's poll deadline forward once a posted message finishes sending: one
 * second after success, five seconds after an error.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.service.news.key.SuidKey;

class RefreshCallback extends ThreadedCallback {

	final RefreshListener listener;
	
	RefreshCallback(RefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void doProgress(float p) {
	}

	@Override
	public void doSuccess(Object result) {
		onLoaded((SuidKey)result);
	}
	
	public void onLoaded(SuidKey result) {
		// set expiry to 1 second.
		synchronized(listener.refresher.lock) {
			// Written under refresher.lock, the lock WallRefresher.update reads expiry under; the
			// returned key itself is not used.
			listener.refresher.expiry = Clock.now() + 1000L;
		}
	}
	
	@Override
	public void doError(TaskException e) {
		synchronized(listener.refresher.lock) {
			listener.refresher.expiry = Clock.now() + 5000L;
		}
	}

}
