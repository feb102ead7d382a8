package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.schedule.Timed;

class PlaybackWatch implements Timed {

	final PlayCallback callback;
	final long startTime; 
	final Music2 music;
	
	PlaybackWatch(PlayCallback callback, long startTime, Music2 music) {
		this.callback = callback;
		this.startTime = startTime;
		this.music = music;
	}
	
	@Override
	public long remaining(long elapsedTime) {
		// check active status
		boolean release = false;
		synchronized (callback.player.lock) {
			release = callback.player.disabled;
			if (!release) {
				// check timing
				release = startTime < callback.player.lastActive;
			}
		}
		
		// still playing? (release if not)
		release = release || !music.isPlaying(); 

		// release?
		if (release) music.release();
		
		// always repeat as long as music is playing and not released
		return ! release? elapsedTime + 250: -1;
	}

}
