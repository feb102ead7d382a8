/*
 * Wraps a loader progress listener around the Game Center login so that success and failure both
 * end with the wrapped listener's onDone, letting resource loading finish and play continue
 * offline.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class GameCenterCallback implements Listener {

	final IntroScene intro;
	final Listener callback;

	GameCenterCallback(IntroScene intro, Listener callback) {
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
		Log2.error("Game Center login has failed or was cancelled (we continue nevertheless to allow offline-play).", e);
		// Reporting done instead of passing the error on keeps a failed login from failing the
		// whole load.
		callback.onDone();
	}
}
