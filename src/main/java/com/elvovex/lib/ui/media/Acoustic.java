package com.elvovex.lib.ui.media;

import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * A sound or music object that can be played and stopped.
 * 
 */
public interface Acoustic {

	/**
	 * Starts playing.
	 */
	public void play(Callback callback);
	
	/**
	 * Starts playing with the given releasable.
	 */
	public void playAt(Callback callback, Releasable releasable);
	
	/**
	 * Stops playing.
	 */
	public void stop(Callback callback);
	
	/**
	 * Stops playing with the given releasable.
	 */
	public void stopAt(Callback callback, Releasable releasable);
	
}
