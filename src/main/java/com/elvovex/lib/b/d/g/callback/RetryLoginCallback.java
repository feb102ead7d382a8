/*
 * Used by the store login. When the base connection's mailbox login is done it calls
 * UserManager.storeCurrent with the caller's listener and activate flag and autoAdd true, so
 * status is stored before the caller succeeds. Errors go straight to the caller.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class RetryLoginCallback implements Listener {

	final UserManager manager;
    final Listener callback;
	final boolean reload;

    RetryLoginCallback(UserManager manager, Listener callback, boolean reload) {
		this.manager = manager;
        this.callback = callback;
		this.reload = reload;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		manager.storeCurrent(callback, reload, true);
	}

	@Override
	public void onError(TaskException error) {
        callback.onError(error);
	}

}
