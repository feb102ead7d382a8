package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.ui.media.Acoustic;

final class BackgroundWatch implements Timed {

	final BackgroundMusic music;
	private int generation;
	
	public BackgroundWatch(BackgroundMusic effect, int generation) {
		this.music = effect;
		this.generation = generation;
	}

	@Override
	public long remaining(long elapsedTime) {
		if (music.state == PlaybackState.PLAY) {
			Music2 current = this.music.current;
			if (current != null) {
				if (elapsedTime < 500) {
					// let playback startup
					return 500;
				}
				if (elapsedTime < 1000) {
					// give it some tenths of a second to startup
					return 1000;
				}
				if (current.isActive()) {
					// verify if still the same generation (using locks to be safe)...
					int g;
					synchronized (music.lock) {
						g = music.generation;
					}

					// active still?
					if (generation == g) {
						// keep watching for now...
						return elapsedTime + (Services.getScreen().isActive()? 100: 250);
					}
				} else {
					if ((current == Music2.SILENT2) && (elapsedTime < 30000)) {
						// use much coarser timing for SILENT2
						return 30000;
					}
					
					Acoustic[] files = this.music.files;
					if (files != null) {
						// increase index to next
						this.music.index = (this.music.index + 1) % files.length;
						
						// release object
						try {
							current.release();
						} catch (Exception e) {
							Log2.debug("Error releasing background music object.", e);
						}
						
						// done with effect
						if (current == this.music.current) {
							this.music.current = null;
						}
						
						// set state to idle
						this.music.state = PlaybackState.IDLE;
						
						// actually play next
						if ((this.music.index > 0) || this.music.paused) {
							this.music.play();
						}
					}
				}
			}
		}
		
		// finished now... no more watching playback!
		return -1;
	}

}
