package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.audio.Sound2;

/**
 * A music loop... to be used with BackgroundMusic.
 */
public interface Music2 extends Sound2 {

	/**
	 * Represents a Sound implementation that does nothing.
	 */
	Music2 SILENT2 = new SilentMusic();
	
	void setLooping(boolean looping);
	
	@Override
	void play();
	
	@Override
	void stop();
	
	/**
	 * Pauses the sound without removing it. It can be resumed by calling play().
	 */
	void pause();
	
	/**
	 * Whether or not the sound is active (i.e. still producing sound, even if paused or volume 0)
	 */
	boolean isActive();
	
	/**
	 * Whether or not the sound is active and not paused.
	 */
	boolean isPlaying();
}
