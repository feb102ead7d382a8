/*
 * Plays or stops a sound at the storage's default releasable by delegating to playAt and stopAt.
 */
package com.elvovex.lib.ui.media;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;

public abstract class AbstractAcoustic implements Acoustic {

	@Override
	public void play(Callback callback) {
		playAt(callback, Services.getStorage().getDefault());
	}

	@Override
	public void stop(Callback callback) {
		stopAt(callback, Services.getStorage().getDefault());
	}
	
}
