package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.ui.media.Acoustic;

/**
 * A class for playing background music files in loops and lists.
 * State diagram: IDLE -> PLAY -> STOP -> IDLE
 */
public final class BackgroundMusic implements Retainable {
	// thread note: this class is accessed from individual audio tasks and has thread locking

	// list of files to be played
	Acoustic[] files;
	
	// audio mixer to which all music of this player will be linked
	AudioMixer mixer;

	// current music for play service
	Music2 current;
	
	// currently selected index
	int index;
	
	// whether or not playback is currently paused
	boolean paused;

	// execute state
	PlaybackState state;
	
	// rolling generation id
	int generation;
	final Object lock = new Object();
	
	// reference count...
	private int refCount = 1;
	
	/*
	 * Constructors and static methods for creating the player.
	 */

	public BackgroundMusic(Acoustic[] files, AudioMixer mixer) {
		this.files = files;
		this.mixer = mixer;
		
		this.current = null;
		this.index = 0;
		this.paused = false;
		this.state = PlaybackState.IDLE;
		this.generation = 0;
	}
	
	public BackgroundMusic(Acoustic file, AudioMixer mixer) {
		this(new Acoustic[] {file}, mixer);
	}
	
	public static BackgroundMusic create(Acoustic file) {
		return createWithMixer(file, Services.getStorage().getSecondMixer());
	}

	public static BackgroundMusic createWithMixer(Acoustic file, AudioMixer mixer) {
		return new BackgroundMusic(file, mixer);
	}

	public static BackgroundMusic createFromList(Acoustic[] files) {
		return createFromListSelected(files, true);
	}

	/** Same as createFromList. */
	public static BackgroundMusic create(Acoustic[] files) {
		return createFromList(files);
	}
	
	public static BackgroundMusic createFromListSelected(Acoustic[] files, boolean second) {
		return createFromListWithMixer(files, (second)? Services.getStorage().getSecondMixer(): Services.getStorage().getFirstMixer());
	}

	public static BackgroundMusic createFromListWithMixer(Acoustic[] files, AudioMixer mixer) {
		return new BackgroundMusic(files, mixer);
	}
	
	/*
	 * Play and volume related methods.
	 */

	public void setPaused(boolean paused) {
		this.paused = paused;
		if ((state == PlaybackState.PLAY) && (files != null) && (files.length == 1) && (current != null)) {
			if (paused) {
				current.pause();
			} else {
				current.play();
			}
		}
	}
	
	/**
	 * Starts playing the background music, going through the list of files.
	 */
	public void play() {
		if (files != null) {
			if (state == PlaybackState.IDLE) {
				// ready to play?!?
				if (files.length >= 1) {
					state = PlaybackState.PLAY;
					int g;
					synchronized (lock) {
						generation ++;
						g = generation;
					}
					// stop is the Acoustic call that loads a file as music (play loads a sound)
					files[index].stop(new BackgroundLoadCallback(this, files, g));
				}
			} else if (state == PlaybackState.PLAY) {
				// already playing
			} else if (state == PlaybackState.STOP) {
				state = PlaybackState.PLAY;
				if (paused && (files.length == 1)) {
					current.pause();
				} else {
					current.play();
				}
				int g;
				synchronized (lock) {
					g = generation;
				}
				Services.getScreen().schedule(new BackgroundWatch(this, g));
			} else {
				throw new RuntimeException("Background music player already disposed.");
			}
		}
	}
	
	public void stop(boolean completeCurrent) {
		if (state != PlaybackState.IDLE) {
			if (state == PlaybackState.PLAY) {
				if (completeCurrent) {
					if (current != null) {
						state = PlaybackState.STOP;
						current.setLooping(true);
					} else {
						state = PlaybackState.IDLE;
					}
				} else {
					state = PlaybackState.IDLE;
					if (current != null) {
						current.release();
						current = null;
					}
					index = 0;
				}
			} else if (state == PlaybackState.STOP) {
				if (!completeCurrent) {
					state = PlaybackState.IDLE;
					if (current != null) {
						current.release();
						current = null;
					}
					index = 0;
				}
			} else {
				throw new RuntimeException("Background music player already disposed.");
			}
		}
	}
	
	/**
	 * Same as setPaused: the flag the playback watch reads to start the list over once its last
	 * file is through.
	 */
	public void setLooping(boolean looping) {
		setPaused(looping);
	}

	/** Starts playing (play), or stops at once (stop(false)). */
	public void setPlaying(boolean playing) {
		if (playing) {
			play();
		} else {
			stop();
		}
	}

	/** Stops at once, without completing the current file. */
	public void stop() {
		stop(false);
	}

	/** Same as release. */
	public void dispose() {
		release();
	}

	/*
	 * Other methods.
	 */
	
	@Override
	public final void retain() {
		refCount ++;
	}
	
	@Override
	public final void release() {
		refCount --;
		if (refCount == 0) {
			// stop playback and release all sources
			if (current != null) {
				current.release();
				current = null;
			}
			state = null;
			files = null;
		}
	}	
	
}
