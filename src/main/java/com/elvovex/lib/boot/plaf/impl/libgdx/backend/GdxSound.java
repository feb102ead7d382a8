/*
 * Drives a libgdx Sound for the gain-control base class, either as one-shot plays or as a single
 * looping stream. The started flag and streamId hold the loop's state: the first
 * applyRelativeScale starts the loop, later calls and applyGain adjust its volume, and onStart
 * stops all instances and clears the flag. Every volume is cubed, and libgdx errors are only
 * logged.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.gain.AbstractGainControl;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.math.MathUtil;

/**
 * Implementation of sound for libGDX.
 */
public final class GdxSound extends AbstractGainControl {

	/**
	 * True once a loop has been started and not stopped since. It selects between starting a loop
	 * and adjusting one.
	 */
	private boolean started = false;
	private Sound sound;
	/**
	 * Handle returned by sound.loop. It is only meaningful while started is true.
	 */
	private long streamId;
	
	public GdxSound(Releasable owner, Sound sound) {
		super(owner);
		this.sound = sound;
	}

	@Override
	protected void applyScale(float scale) {
		// play the sound once at the given volume.
		if (scale > 0) {
			try {
				sound.play(MathUtil.pow(scale, 3.0F));
			} catch (Throwable e) {
				Log2.warn("Error during audio operation.", e);
			}
		}
	}

	@Override
	protected void applyRelativeScale(float scale) {
		// start looping, or adjust the volume of the running loop...
		if (started) {
			try {
				sound.setVolume(streamId, MathUtil.pow(scale, 3.0F));
			} catch (Throwable e) {
				Log2.warn("Error during audio operation.", e);
			}
		} else {
			try {
				streamId = sound.loop(MathUtil.pow(scale, 3.0F));
			} catch (Throwable e) {
				Log2.warn("Error during audio operation.", e);
			}
			// Set even when loop throws, so the next call takes the adjust branch.
			started = true;
		}
	}

	@Override
	protected void onStart() {
		// stop the sound.
		try {
			sound.stop();
		} catch (Throwable e) {
			Log2.warn("Error during audio operation.", e);
		}
		// Resetting the flag lets the next applyRelativeScale start a fresh loop.
		started = false;
	}

	@Override
	protected void applyGain(float gain) {
		// adjust gain...
		if (started) {
			try {
				sound.setVolume(streamId, MathUtil.pow(gain, 3.0F));
			} catch (Throwable e) {
				Log2.warn("Error during audio operation.", e);
			}
		}
	}

	@Override
	protected void onStop() {
		// dispose...
		try {
			sound.dispose();
		} catch (Throwable e) {
			Log2.warn("Error during audio operation.", e);
		}
		sound = null;
	}

}
