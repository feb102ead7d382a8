/*
 * A Sound2 that does nothing: volume reads as 0, and setters, playback and reference counting are
 * no-ops.
 */
package com.elvovex.lib.boot.audio;

final class SilentSound implements Sound2 {

	@Override
	public float getVolume() {
		return 0;
	}

	@Override
	public void setVolume(float volume) {		
	}

	@Override
	public void play() {		
	}

	@Override
	public void stop() {
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}
	
}
