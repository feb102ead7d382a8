/*
 * Passes a loaded Music2 from a track's music load on to the listener. If that load fails, it logs
 * the error and starts a second load of the catalog entry named in onError. MelodyFallbackCallback
 * reports the result of that second load to the same listener. Progress updates are ignored.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

class MelodyCallback implements Callback {

	final Melody melody;
	final Callback listener;
	
	MelodyCallback(Melody owner, Callback listener) {
		super();
		this.melody = owner;
		this.listener = listener;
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
		listener.onSuccess(loaded);
	}
	
	@Override
	public void onError(TaskException error) {
		// log error and continue with fallback
		Log2.debug("Cannot obtain requested melody, using fallback instead.", error);
		// The first error is not passed on. The listener sees only the outcome of this fallback
		// load.
		Services.getStorage().loadMusic(new MelodyFallbackCallback(this), Services.getCatalog().get("scn_play_music_bg.mp3"));
	}
}
