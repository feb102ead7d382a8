package com.elvovex.lib.boot.display;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

/**
 * Utility class to limit a loop to a maximum frame rate by sleeping until the frame is ready.
 * 
 */
public final class FrameRateLimiter {
	
	/** The fps max. */
	private int fps;
	
	private int frameInterval; // in microseconds!
	private long lastFrameTime; // in microseconds!

	/**
	 * Maximum frame rate, i.e. no limit.
	 */
	public FrameRateLimiter() {
		this(Integer.MAX_VALUE);
	}
	
	/**
	 * Frame rate set to the specified value.
	 * @param fps the frame rate max
	 */
	public FrameRateLimiter(int fps) {
		setFps(fps);
		lastFrameTime = 0;
	}
	
	/**
	 * @return the fps max
	 */
	public int getFps() {
		return MathUtil.roundHalfUp(fps);
	}

	/** Same as getFps: the frame rate the limiter holds to. */
	public int getLimit() {
		return getFps();
	}

	/**
	 * @param fps the fps max to set
	 */
	public void setFps(int fps) {
		this.fps = fps;
		
		// Integer.MAX_VALUE means no limit, so an interval of 0 disables waiting entirely.
		if (fps == Integer.MAX_VALUE) {
			frameInterval = 0;
		} else {
			// Integer division in microseconds, e.g. 60 fps gives 1000000 / 60 = 16666. An fps of
			// zero throws ArithmeticException.
			frameInterval = (1000 * 1000) / fps;
		}
	}
	
	/**
	 * Waits for the next frame and will sleep if necessary
	 * to maintain the good frame rate.
	 */
	public void waitForFrame() {
		if (frameInterval > 0) {
			// check if we need to wait
			long delta = Services.getScreen().getMicroTime() - lastFrameTime;
			// A non-positive delta (first frame or clock going back) or a frame already late skips
			// sleeping.
			if (delta > 0 && delta < frameInterval) {
				long sleepTime = frameInterval - delta;
				// Truncates to whole milliseconds, e.g. 16666 - 10000 = 6666 microseconds sleeps 6
				// ms; waits under 1 ms are skipped.
				sleepTime /= 1000; // convert to milliseconds
				if (sleepTime > 0) {
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						Log2.error("Error during sleep.", e);
						Thread.currentThread().interrupt();
					}
				}
			}
			// Taken after the sleep so the next interval is measured from when this frame was
			// released.
			lastFrameTime = Services.getScreen().getMicroTime();
		}
	}

}
