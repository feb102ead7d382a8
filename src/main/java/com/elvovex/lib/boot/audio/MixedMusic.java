package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.audio.music.Music2;

public class MixedMusic extends MixedSound implements Music2 {

	/**
	 * Constructor for sub-classes only.
	 * @param mixer the audio mixer used by the sound.
	 * @param music the basic music to be mixed.
	 */
	protected MixedMusic(AudioMixer mixer, Music2 music) {
		super(mixer, (music != null)? music: Music2.SILENT2);
	}

	/*
	 * Play and volume related methods.
	 */	

	@Override
	public void setLooping(boolean looping) {
		Sound2 sound = getSound();
		if (sound != null) ((Music2)sound).setLooping(looping);
	}
	
	@Override
	public void pause() {
		Sound2 sound = getSound();
		if (sound != null) ((Music2)sound).pause();
	}

	@Override
	public boolean isActive() {
		Sound2 sound = getSound();
		return (sound != null)? ((Music2)sound).isActive(): false;
	}

	@Override
	public boolean isPlaying() {
		Sound2 sound = getSound();
		return (sound != null)? ((Music2)sound).isPlaying(): false;
	}

}
