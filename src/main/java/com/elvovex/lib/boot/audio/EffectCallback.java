/*
 * Forwards loader events to the target callback, first putting a loaded gain control under the
 * mixer's mute and master volume; progress and errors pass through unchanged.
 */
package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class EffectCallback implements Callback {

	final AudioMixer mixer;
	final Callback target;
	
	EffectCallback(AudioMixer mixer, Callback target) {
		this.mixer = mixer;
		this.target = target;
	}
	
	@Override
	public void onSuccess(Object result) {
		onSuccess((GainControl)result);
	}
	
	@Override
	public void onProgress(float progress) {
		// delegate event
		target.onProgress(progress);
	}
	
	/**
	 * wrapGain passes null through, so the target receives null for a missing effect.
	 */
	public void onSuccess(GainControl effect) {
		// wrap effect using mixer
		effect = mixer.wrapGain(effect);
		
		// delegate event
		target.onSuccess(effect);
	}
	
	@Override
	public void onError(TaskException error) {
		// delegate event
		target.onError(error);
	}

}
