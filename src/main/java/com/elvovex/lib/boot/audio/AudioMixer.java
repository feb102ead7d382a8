package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.schedule.Callback;
import java.util.ArrayList;
import java.util.List;

/**
 * A class mixing various sound sources and providing master volume control as well as mute function.
 */
public class AudioMixer {

	// list of mixed sounds
	List sounds = new ArrayList(4);
	boolean muted = false;
	float volume = 1;
	
	/**
	 * Wraps a sound allowing to mute and control all sound volume.
	 * @param target a sound to wrap.
	 * @return a sound with muting and volume control.
	 */
	public Sound2 wrapCallback(Sound2 target) {
		return (target != null)? new MixedSound(this, target): null;
	}
	
	/**
	 * Wraps a loading callback with allowing to mute and control all sound volume.
	 * @param target a callback loading a gain control to wrap.
	 * @return a loader-callback with muting and volume control.
	 */
	public Callback wrapCallback(Callback target) {
		return new EffectCallback(this, target);
	}

	/**
	 * Wraps a gain control with allowing to mute and control all sound volume.
	 * @param target a gain effect to wrap.
	 * @return a gain-control with muting and volume control.
	 */
	public GainControl wrapGain(GainControl target) {
		return (target != null)? new MixedEffect(this, target): null;
	}

	/**
	 * Same as wrapGain: a loaded effect put under this mixer's mute and volume.
	 */
	public GainControl register(GainControl target) {
		return wrapGain(target);
	}

	/**
	 * Same as wrapGain: a loaded effect put under this mixer's mute and volume.
	 */
	public GainControl load(GainControl target) {
		return wrapGain(target);
	}
	
	/**
	 * Wraps a loading callback with allowing to mute and control all sound volume.
	 * @param target a callback loading a music player to wrap.
	 * @return a loader-callback with muting and volume control.
	 */
	public Callback wrapStreamCallback(Callback target) {
		return new MusicCallback(this, target);
	}
	
	/**
	 * Wraps a streaming music player with allowing to mute and control all sound volume.
	 * @param target a streaming music player to wrap.
	 * @return a streaming music player with muting and volume control.
	 */
	public Music2 wrapMusic(Music2 target) {
		return (target != null)? new MixedMusic(this, target): null;
	}
	
	/**
	 * Reapplies the volume of all registered sounds after a change of mixer setup.
	 */
	private void refreshAll() {
		// refresh all (in case we unmuted or changed volume)
		for (int i = 0; i < sounds.size(); i ++) {
			MixedSound sound = (MixedSound)sounds.get(i);
			if (sound != null) sound.updateVolume();
		}
	}
	
	/**
	 * Sets the mute state of the mixer.
	 */
	public void setMuted(boolean muted) {
		// set mute
		this.muted = muted;
		
		// refresh all (in case we unmuted or changed volume)
		refreshAll();
	}
	
	/**
	 * Changes the overall volume of the mixer.
	 */
	public void setVolume(float volume) {
		// check range
		if (volume < 0) {
			volume = 0;
		}
		else if (volume > 1) {
			volume = 1;
		}
		
		// change overall volume
		this.volume = volume;
		
		// refresh all (in case we unmuted or changed volume)
		refreshAll();
	}
	
}
