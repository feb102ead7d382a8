package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;

/**
 * A class mixing a sound with respect to mute and overall mixer volume control.
 */
public class MixedSound implements Sound2 {

	final AudioMixer mixer;

	// reference count...
	private int refCount;
	
	// the sound, the actual sound played through
	private Sound2 sound;	
	
	// the effect base volume
	private float volume;
	
	/**
	 * Constructor for sub-classes only.
	 * @param mixer the audio mixer used by the sound.
	 * @param sound the basic sound to be mixed.
	 */
	protected MixedSound(AudioMixer mixer, Sound2 sound) {
		this.mixer = mixer;		
		this.refCount = 1;
		if (sound != null) {
			this.sound = sound;
		}
		else {
			Log2.debug("Audio data was not provided (using Audio.SILENT).", new TaskException("Audio was 'null'."));
			this.sound = SILENT;
		}
		
		// set base volume
		this.volume = this.sound.getVolume();
		
		// apply mixer volume and mute options
		this.updateVolume();
		
		// register ourselves
		mixer.sounds.add(this);		
	}
	
	/**
	 * Provides access to the underlying sound.
	 * @return the underlying sound in use.
	 */
	protected final Sound2 getSound() {
		return sound;
	}
	
	/*
	 * Play and volume related methods.
	 */
	
	void updateVolume() {
		// set volume (mute or overall volume)
		Sound2 sound = this.sound;
		if (sound != null) sound.setVolume(this.volume * ((mixer.muted)? 0: mixer.volume));
	}
	
	/**
	 * Obtains the level of volume for this sound directly (i.e. not flagged as muted can actually be 0 based on master mixer actually being muted).
	 * @return the volume of the effect.
	 */
	@Override
	public float getVolume() {
		return volume;
	}
	
	/**
	 * Sets the level of volume for this sound directly (i.e. not flagged as muted can actually be 0 based on master mixer actually being muted).
	 * @param volume the new level of volume for this sound.
	 */
	@Override
	public void setVolume(float volume) {
		// reflect change in our volume
		this.volume = volume;
		
		// apply volume
		updateVolume();
	}

	@Override
	public void play() {		
		Sound2 sound = this.sound;
		if (sound != null) sound.play();
	}

	@Override
	public void stop() {		
		Sound2 sound = this.sound;
		if (sound != null) sound.stop();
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
			this.sound.release();
			this.sound = null;
			
			// de-register effect from mixer
			mixer.sounds.remove(this);
		}
	}	
	
}
