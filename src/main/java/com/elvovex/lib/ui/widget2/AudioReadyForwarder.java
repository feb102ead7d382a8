/*
 * Passes ready audio from the player view on to the owning SoundComponent's listener. The listener
 * is read at call time, so one set later still gets events, and with none set the event is
 * dropped.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.pict.Audio;

class AudioReadyForwarder implements AudioReadyCallback {
	
	final SoundComponent owner;
	
	AudioReadyForwarder(SoundComponent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReady(Audio audio, Handle callback) {
		if (owner.listener != null) {
			owner.listener.onReady(audio, callback);
		}
	}

}
