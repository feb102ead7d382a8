/*
 * Forwards loader events to the target callback, first wrapping a loaded music player with the
 * mixer so it follows mute and master volume; progress and errors pass through unchanged.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class MusicCallback implements Callback {

	final AudioMixer mixer;
	final Callback target;
	
	MusicCallback(AudioMixer mixer, Callback target) {
		this.mixer = mixer;
		this.target = target;
	}
	
	@Override
	public void onSuccess(Object result) {
		onSuccess((Music2)result);
	}
	
	@Override
	public void onProgress(float progress) {
		// delegate event
		target.onProgress(progress);
	}
	
	/**
	 * A null music stays null, as wrapMusic returns null for it.
	 */
	public void onSuccess(Music2 music) {
		// wrap music using mixer
		music = mixer.wrapMusic(music);
		
		// delegate event
		target.onSuccess(music);
	}
	
	@Override
	public void onError(TaskException error) {
		// delegate event
		target.onError(error);
	}

}
