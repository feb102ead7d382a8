/*
 * Wraps another animation and replays it a bounded number of times. Each advance is passed to the
 * wrapped animation, and every time that animation stops, one run is counted. The wrapped
 * animation is restarted until the count reaches the limit, and then this wrapper reports itself
 * stopped. Positioning, scaling and drawing calls go straight to the wrapped animation.
 */
package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A stoppable / resettable animation.
 */
public final class LimitedAnimation extends AnimationBase {
	
	/**
	 * This is its own running flag, separate from the wrapped animation's. Only start sets it to
	 * true, so a new instance reports not running until start is called.
	 */
	private boolean running = false;
	/**
	 * Counts the completed runs of the wrapped animation since the last start, the last reset or
	 * the last time the limit was reached.
	 */
	private int count = 0;

	private Animation animation;
	private int limit;
	
	public LimitedAnimation(Animation animation, int limit) {
		this.animation = animation;
		this.limit = limit;
	}
	
	public LimitedAnimation(Animation animation) {
		this(animation, Integer.MAX_VALUE);
	}
	
	@Override
	public final void start() {
		running = true;
		count = 0;
		this.animation.start();
	}
	
	@Override
	public final boolean advance(double t) {
		boolean b = animation.advance(t);
		// A stop of the wrapped animation counts as one finished run. With limit 3, the first two
		// finishes restart it and the third clears the running flag. A limit of 0 or 1 stops after
		// the first finish.
		if (!animation.isRunning()) {
			count += 1;
			if (count >= limit) {
				running = false;
				count = 0;
			} else {
				animation.start(); // re-start
			}
		}
		return b;
	}

	@Override
	public final boolean isRunning() {
		return running; 
	}
	
	@Override
	public final void reset() {
		animation.reset();
		running = false;
		count = 0;
	}

	@Override
	public void setOffset(float x, float y) {
		animation.setOffset(x, y);
	}
	
	@Override
	public float computeX(float width, float scaledWidth, float offsetX, float offsetY, float scaleX, float scaleY, float elapsedTimeX, float elapsedTimeY, boolean forward) {
		return animation.computeX(width, scaledWidth, offsetX, offsetY, scaleX, scaleY, elapsedTimeX, elapsedTimeY, forward);
	}

	@Override
	public float computeY(float height, float scaledHeight, float offsetX, float offsetY, float scaleX, float scaleY, float elapsedTimeX, float elapsedTimeY, boolean forward) {
		return animation.computeY(height, scaledHeight, offsetX, offsetY, scaleX, scaleY, elapsedTimeX, elapsedTimeY, forward);
	}

	@Override
	public final float computeScaleX(boolean forward) {
		return animation.computeScaleX(forward);
	}

	@Override
	public final float computeScaleY(boolean forward) {
		return animation.computeScaleY(forward);
	}

	@Override
	public void draw(Graphics2 graphics, float x, float y, float width, float height, float scaleX, float scaleY, boolean forward) {
		animation.draw(graphics, x, y, width, height, scaleX, scaleY, forward);
	}

	@Override
	public void draw(Graphics2 graphics, boolean forward) {
		animation.draw(graphics, forward);
	}

}
