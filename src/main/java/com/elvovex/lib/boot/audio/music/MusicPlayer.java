package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.time.Clock;

/**
 * A streaming music player which releases music once it stops playing or activity has been marked after its start.
 */
public final class MusicPlayer implements Retainable {

	/*
	 * Fields and constructor.
	 */
	
	// state shared with the playback callbacks, guarded by the lock
	boolean disabled = false;
	long lastActive = Long.MIN_VALUE;
	final Object lock = new Object();
	
	// reference count...
	private int refCount = 1;
	
	// internal constructor for flag setup
	public MusicPlayer(boolean disabled) {
		this.disabled = disabled;
	}
	
	public MusicPlayer() {
		this(false);
	}
	
	/*
	 * Play and volume related methods.
	 */

	/**
	 * A simple method for streaming music playback using the first mixer.
	 * @param file the file to play.
	 */
	public void play(Data file) {
		this.playFile(file, true);
	}
	
	/**
	 * Plays a short piece over the music, using the second mixer.
	 * @param file the file to play.
	 */
	public void playSound(Data file) {
		this.playFile(file, false);
	}

	/**
	 * A simple method for streaming music playback.
	 * @param file the file to play.
	 * @param firstPlayer specify whether to use the first or the second mixer.
	 */
	public void playFile(Data file, boolean firstPlayer) {
		this.playFileOn(file, (firstPlayer)? Services.getStorage().getFirstMixer(): Services.getStorage().getSecondMixer());
	}
	
	/**
	 * A streaming music playback method which allows to specify the audio mixer also used to create the sound.
	 * @param file the file to be played back.
	 * @param mixer the audio mixer also used to create the sound for playback.
	 */
	public void playFileOn(Data file, AudioMixer mixer) {

		// check disabled
		if (!disabled) {
			if (file == null) {
				Log2.error("Music file handle was 'null'.");
			}
			else {	
				// play file on a basic audio player
				Services.getStorage().loadMusic(new PlayCallback(this, mixer, file), file);
			}
		} // !disabled
	}
	
	/**
	 * Marks the current time; music started before this mark is released by its playback watch.
	 */
	public void markActivity() {
		long time = Clock.now();
		
		// update time stamp
		synchronized (lock) {
			if (!disabled) {
				this.lastActive = time;
			}
		}
	}
	
	/**
	 * Stops what plays now: the music started before this mark is released by its playback watch,
	 * as markActivity.
	 */
	public void stop() {
		markActivity();
	}

	/** Same as release. */
	public void dispose() {
		release();
	}

	/*
	 * Other methods.
	 */
	
	@Override
	public void retain() {
		refCount ++;
	}
	
	@Override
	public void release() {
		refCount --;
		if (refCount == 0) {
			// stop responding
			synchronized (lock) {
				disabled = true;
			}
		}
	}
	
}
