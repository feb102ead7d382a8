/*
 * Silent GainControl shared as NO_GAIN and SILENT: the volume always reads 0, setVolume is
 * ignored, and every playback and hold call does nothing.
 */
package com.elvovex.lib.boot.gain;

final class NoGainControl implements GainControl {
	
	@Override
	public float getVolume() {
		return 0; // silent
	}
	
	@Override
	public void setVolume(float v) {
		// ignore
	}
	
	@Override
	public void play() {
		// no-op
	}

	@Override
	public void scaleGain(float gain) {
		// no-op
	}

	@Override
	public void pause() {
		// no-op
	}

	@Override
	public void stop() {
		// no-op
	}
	
	@Override
	public void retain() {
		// no-op
	}
	
	@Override
	public void release() {
		// no-op
	}

}
