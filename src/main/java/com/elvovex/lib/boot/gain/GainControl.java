package com.elvovex.lib.boot.gain;

import com.elvovex.lib.boot.audio.Sound2;

/**
 * The gain control for applying volume changes to the associated sound.
 */
public interface GainControl extends Sound2 {
	
	public static final GainControl NO_GAIN = new NoGainControl();
	
	public void play();
	
	public void scaleGain(float gain);
	
	public void stop();
	
	public void pause();

}
