package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.app.config.core.Retainable;

/**
 * A single sound clip.
 */
public interface Sound2 extends Retainable {

	/**
	 * Represents a Sound implementation that does nothing.
	 */
	Sound2 SILENT = new SilentSound();
	
	public float getVolume();
	
	public void setVolume(float volume);
	
	public void play();
	
	public void stop();
}
