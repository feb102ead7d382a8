package com.elvovex.lib.boot.animation;

import com.elvovex.lib.boot.handle.Data;

/**
 * Provides access to the frames of an animation.
 */
public interface Animation extends Data {

	public Frame getFrame();

	/**
	 * millis is a time offset into the animation.
	 */
	public Frame getFrameAt(int millis);

	/**
	 * Time range given as a pair of millisecond values.
	 */
	public Frame getFrameBetween(long fromMillis, long toMillis);

}
