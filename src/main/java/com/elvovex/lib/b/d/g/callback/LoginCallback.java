/*
 * After the base connection's account login is done, calls UserManager.storeCurrent with the
 * caller's listener and activate flag and autoAdd true, so the user's status is stored before the
 * caller hears of success. Errors go straight to the caller.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class LoginCallback implements Listener {

	final UserManager manager;
    final Listener callback;
	final boolean reload;

    LoginCallback(UserManager manager, Listener callback, boolean reload) {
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
