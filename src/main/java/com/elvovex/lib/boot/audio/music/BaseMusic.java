package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.audio.Releasable;

/**
 * A base class supporting basic functionality of a music player.
 */
public abstract class BaseMusic implements Music2 {

	// the owner passed on creation
	private Releasable owner;
	
	// pause and volume
	private boolean paused;
	private float volume;
	
	// reference count...
	private int activeCount = 1;
	
	/**
	 * Create a base music class or subclasses using the given owner.
	 */
	public BaseMusic(Releasable owner) {
		// default level of volume
		this.volume = 1;
		this.owner = owner;
	}
	
	/*
	 * Play and volume related methods.
	 */
	
	/**
	 * Override this to apply a specific volume to the underlying sound player.
	 * @param volume the new volume to apply... the same as getVolume() would/should return.
	 */
	protected abstract void applyVolume(float volume);
	
	/**
	 * Obtains the level of volume for this music player.
	 */
	@Override
	public final float getVolume() {
		return volume;
	}
	
	/**
	 * Sets the level of volume for this music player.
	 */
	@Override
	public final void setVolume(float volume) {
		// check range
		if (volume < 0) {
			volume = 0;
		}
		else if (volume > 1) {
			volume = 1;
		}
		
		// update effect
		this.volume = volume;
		applyVolume(volume);
	}
	
	/**
	 * Override this to start playback of music.
	 */
	protected abstract void startPlayback();
	
	@Override
	public final void play() {
		paused = false;
		startPlayback();
	}

	/**
	 * Override this to pause playback of the music without removing it fully.
	 */
	protected abstract void pausePlayback();
	
	@Override
	public final void pause() {
		paused = true;
		pausePlayback();
	}

	/**
	 * Override this to return whether or not the media as such is active or not.
	 */
	protected abstract boolean isPlaybackActive();
	
	@Override
	public final boolean isActive() {
		return isPlaybackActive();
	}
	
	@Override
	public final boolean isPlaying() {
		return isActive() && ! paused;
	}
	
	@Override
	public final void stop() {
		setLooping(false);
	}
	
	/**
	 * Override this to apply the loop playback to be active or inactive.
	 */
	protected abstract void applyLooping(boolean looping);
	
	@Override
	public final void setLooping(boolean looping) {
		paused = false; // unpause on any call to setLooping()!
		applyLooping(looping);
	}

	/**
	 * Override this to release the music to dispose all its resources.
	 */
	protected abstract void releasePlayback();
	
	/*
	 * Other methods.
	 */
	
	@Override
	public final void retain() {
		activeCount ++;
	}
	
	@Override
	public final void release() {
		activeCount --;
		if (activeCount == 0) {
			// actually release media (to free resources) 
			releasePlayback();
		}
	}
	
}
