package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.gain.GainControl;

/**
 * A class mixing an effect with respect to mute and overall mixer volume control.
 */
public class MixedEffect extends MixedSound implements GainControl {

	/**
	 * Constructor for sub-classes only.
	 * @param mixer the audio mixer used by the sound.
	 * @param gain the basic gain control to be mixed.
	 */
	protected MixedEffect(AudioMixer mixer, GainControl gain) {
		super(mixer, (gain != null)? gain: GainControl.NO_GAIN);
	}

	/*
	 * Gain related methods.
	 */

	@Override
	public void scaleGain(float scale) {
		Sound2 sound = getSound();
		if (sound != null) ((GainControl)sound).scaleGain(scale);
	}

	@Override
	public void pause() {
		Sound2 sound = getSound();
		if (sound != null) ((GainControl)sound).pause();
	}
	
}
