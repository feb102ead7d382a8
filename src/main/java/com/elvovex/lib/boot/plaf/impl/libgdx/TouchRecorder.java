package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.log.Log2;

/**
 * Records touches while switched on. Each touch is logged as it happens, with the milliseconds
 * since recording started, so a session of touches can be followed in the log.
 */
final class TouchRecorder {

	/** Start of the current recording, or -1 while not recording. */
	private static long start = -1;

	private TouchRecorder() {
	}

	/**
	 * Switches recording on or off.
	 */
	static synchronized void toggle() {
		if (start < 0) {
			start = System.currentTimeMillis();
			Log2.info("Touch recording started.");
		} else {
			start = -1;
			Log2.info("Touch recording stopped.");
		}
	}

	/**
	 * Logs a touch down (pressed) or up at the given screen position while recording.
	 */
	static synchronized void record(int x, int y, boolean pressed) {
		if (start >= 0) {
			Log2.info("Touch " + (pressed ? "down" : "up") + " at " + x + "," + y + " after " + (System.currentTimeMillis() - start) + "ms.");
		}
	}

}
