package com.elvovex.lib.ui.media;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Plays a piece of acoustic media from a data handle.
 * 
 */
public final class AcousticHandle extends AbstractAcoustic {

	// the handle to load the sound from
	private Data handle;
	
	public AcousticHandle(Data handle) {
		this.handle = handle;
	}
	
	@Override
	public void playAt(Callback callback, Releasable releasable) {
		// Playback goes through storage so the data handle is loaded by the service rather than
		// here.
		Services.getStorage().playData(callback, handle, releasable);
	}

	@Override
	public void stopAt(Callback callback, Releasable releasable) {
		// Stopping needs the same handle and releasable that play used.
		Services.getStorage().stopData(callback, handle, releasable);
	}
	
	@Override
	public String toString() {
		return "Acoustic \"" + handle + "\"";
	}

}
