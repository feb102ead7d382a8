/*
 * Keeps a volume clamped to 0..1 and a hold count, and passes each change to subclass hooks.
 * setVolume calls applyGain; scaleGain and fadeTo multiply the stored volume by their factor
 * before calling applyScale or applyRelativeScale. retain and release adjust the count, which
 * starts at 1, and onStop runs when a release brings it to exactly zero.
 */
package com.elvovex.lib.boot.gain;

import com.elvovex.lib.boot.audio.Releasable;

/**
 * The abstract gain control which needs to be subclassed.
 */
public abstract class AbstractGainControl implements GainControl {
	
	
	protected abstract void onStart();
	
	protected abstract void applyScale(float gain);
	
	protected abstract void applyRelativeScale(float gain);
	
	protected abstract void onStop();
	
	protected abstract void applyGain(float gain);


	// member data
	
	private float gain = 1.0f;
	
	private int holdCount = 1;
	
	private Releasable output;
	
	
	// constructor
	
	public AbstractGainControl(Releasable output) {
		this.output = output;
	}
	
	
	@Override
	public final float getVolume() {
		return gain;
	}
	
	@Override
	public final void setVolume(float gain) {
		// Example: setVolume(1.5f) stores 1, and setVolume(-0.2f) stores 0.
		if (gain < 0) {
			gain = 0;
		} else if (gain > 1) {
			gain = 1;
		}
		this.gain = gain;
		applyGain(gain);
	}
	
	
	// channel control
	
    public final void play() {
		scaleGain(1);
	}

	@Override
	public final void scaleGain(float gain) {
		applyScale(this.gain * gain);
	}

	@Override
	public final void pause() {
		fadeTo(1);
	}
	
	public final void fadeTo(float gain) {
		applyRelativeScale(this.gain * gain);
	}

	public final void stop() {
		onStart();
	}
	
	
	// retain and release
	
	public final void retain() {
		holdCount++;
	}
	
	public final void release() {
		holdCount--;
		if (holdCount == 0) {
			onStop();
		}
	}
	

}
