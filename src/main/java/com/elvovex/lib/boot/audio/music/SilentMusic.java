/*
 * A Music2 that does nothing: never active or playing, volume 0, and every other call is a no-op.
 */
package com.elvovex.lib.boot.audio.music;

final class SilentMusic implements Music2 {

	@Override
	public void release() {
	}

	@Override
	public void retain() {
	}

	@Override
	public void setLooping(boolean looping) {
	}

	@Override
	public float getVolume() {
		return 0;
	}

	@Override
	public void setVolume(float volume) {
	}

	/**
	 * Always false, so playback watches treat this music as finished.
	 */
	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public boolean isPlaying() {
		return false;
	}

	@Override
	public void play() {
	}

	@Override
	public void stop() {
	}

	@Override
	public void pause() {
	}
}
