/*
 * Wraps a loader progress listener around the auto-login; success and failure both call the
 * wrapped onDone, so a failed login does not stop loading.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class LoginCallback implements Listener {

	final IntroScene intro;
	final Listener callback;

	LoginCallback(IntroScene intro, Listener callback) {
		this.intro = intro;
		this.callback = callback;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		callback.onDone();
	}

	@Override
	public void onError(TaskException e) {
		Log2.error("Auto-login has failed or was cancelled (we continue nevertheless).", e);
		callback.onDone();
	}
}
