package com.elvovex.lib.boot.gain;

import com.elvovex.lib.boot.audio.Sound2;

/**
 * The gain control for applying volume changes to the associated sound.
 */
public interface GainControl extends Sound2 {
	
	public static final GainControl NO_GAIN = new NoGainControl();
	/** A control that plays nothing; the same instance as NO_GAIN. */
	public static final GainControl SILENT = NO_GAIN;
	
	public void play();
	
	public void scaleGain(float gain);
	
	public void stop();
	
	public void pause();

	/** Plays the sound at the given volume: sets the volume, then plays. */
	public default void play(float volume) {
		setVolume(volume);
		play();
	}
}
