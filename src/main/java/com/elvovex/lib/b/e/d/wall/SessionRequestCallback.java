/*
 * Completes a session's first marker load. It caches the marker and marks the session loaded, so
 * later load calls answer from the cache, then resets lastSync before passing the marker on; an
 * error leaves the session unloaded.
 */
package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.service.news.key.SuidKey;

class SessionRequestCallback extends ThreadedCallback {

	final WallSession session;
	final Callback callback;
	
	SessionRequestCallback(WallSession session, Callback callback) {
		this.session = session;
		this.callback = callback;
	}
	
	@Override
	public void doSuccess(Object result) {
		onLoaded((SuidKey)result);
	}
	
	public void onLoaded(SuidKey result) {
		session.loaded = true;
		session.marker = result;
		session.lastSync = 0L;
		callback.onSuccess(result);
	}
	
	@Override
	public void doProgress(float p) {
	}
	
	@Override
	public void doError(TaskException e) {
		callback.onError(e);
	}
	
}
