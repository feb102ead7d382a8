/*
 * Plays one libgdx Music stream on behalf of BaseMusic, which calls these hooks. Every hook
 * catches any Throwable from libgdx and logs it as a warning, so audio failures never reach the
 * caller. After releasePlayback nulls the stream, later hooks hit a NullPointerException that is
 * caught and logged the same way.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.audio.music.BaseMusic;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.math.MathUtil;

public final class GdxMusic extends BaseMusic {

	private Music music;
	
	public GdxMusic(Releasable owner, Music music) {
		super(owner);
		this.music = music;
	}
	
	@Override
	protected void startPlayback() {
		try {
			// Plays once: looping is switched off before starting.
			music.setLooping(false);
			music.play();
		} catch (Throwable e) {
			Log2.warn("Error during audio operation.", e);
		}
	}

	@Override
	protected void pausePlayback() {
		// play the audio in a loop.
		try {
			// This hook starts playback with looping switched on.
			music.setLooping(true);
			music.play();
		} catch (Throwable e) {
			Log2.warn("Error during audio operation.", e);
		}
	}
	
	@Override
	protected boolean isPlaybackActive() {
		boolean active;
		try {
			active = music.isPlaying();
		} catch (Throwable e) {
			Log2.warn("Error during audio operation.", e);
			// A failing query counts as not playing.
			active = false;
		}
		return active;
	}
	
	@Override
	protected void applyLooping(boolean looping) {
		// pause or stop the audio...
		if (looping) {
			try {
				music.pause();
			} catch (Throwable e) {
				Log2.warn("Error during audio operation.", e);
			}
		} else {
			try {
				music.stop();
			} catch (Throwable e) {
				Log2.warn("Error during audio operation.", e);
			}
		}
	}

	@Override
	protected void applyVolume(float volume) {
		// set music volume.
		try {
			// Volume is cubed before it is applied, so 0.5 becomes 0.125 and 1.0 stays 1.0.
			music.setVolume(MathUtil.pow(volume, 3.0F));
		} catch (Throwable e) {
			Log2.warn("Error during audio operation.", e);
		}
	}

	@Override
	protected void releasePlayback() {
		// dispose...
		try {
			music.dispose();
		} catch (Throwable e) {
			Log2.warn("Error during audio operation.", e);
		}
		// Dropping the reference after dispose keeps a disposed stream from being touched again.
		music = null;
	}
	
}
