/*
 * Receives the result of the fallback music load and passes it to the listener held by the
 * MelodyCallback that started it. A second failure goes straight to the listener's onError, and no
 * further fallback is tried.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.schedule.Callback;

class MelodyFallbackCallback implements Callback {

	final MelodyCallback owner;
	
	MelodyFallbackCallback(MelodyCallback owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(Object returnValue) {
		onLoaded((Music2) returnValue);
	}

	@Override
	public void onProgress(float progress) {
		// n/a
	}
	
	public void onLoaded(Music2 loaded) {
		owner.listener.onSuccess(loaded);
	}
	
	@Override
	public void onError(TaskException error) {
		owner.listener.onError(error);
	}
}
