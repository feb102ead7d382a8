/*
 * Wraps another animation and plays it in the opposite direction. Lifecycle calls (start, advance,
 * isRunning, reset, setOffset) pass through unchanged. Every position, scale and draw call inverts
 * the forward flag before delegating.
 */
package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A reversed animation.
 */
public final class ReversedAnimation extends AnimationBase {
	
	private Animation animation;
	
	public ReversedAnimation(Animation animation) {
		this.animation = animation;
	}
	
	@Override
	public final void start() {
		this.animation.start();
	}
	
	/**
	 * Time still advances normally here; the reversal comes only from the flipped flag passed to
	 * the compute and draw methods.
	 */
	@Override
	public final boolean advance(double t) {
		return animation.advance(t);
	}

	@Override
	public final boolean isRunning() {
		return animation.isRunning(); 
	}
	
	@Override
	public final void reset() {
		animation.reset();
	}

	@Override
	public void setOffset(float x, float y) {
		animation.setOffset(x, y);
	}
	
	@Override
	public float computeX(float width, float scaledWidth, float offsetX, float offsetY, float scaleX, float scaleY, float elapsedTimeX, float elapsedTimeY, boolean forward) {
		// Negating forward makes the wrapped animation compute the position it would have when
		// running the other way, so a caller flag of true yields its backward path.
		return animation.computeX(width, scaledWidth, offsetX, offsetY, scaleX, scaleY, elapsedTimeX, elapsedTimeY, !forward);
	}

	@Override
	public float computeY(float height, float scaledHeight, float offsetX, float offsetY, float scaleX, float scaleY, float elapsedTimeX, float elapsedTimeY, boolean forward) {
		return animation.computeY(height, scaledHeight, offsetX, offsetY, scaleX, scaleY, elapsedTimeX, elapsedTimeY, !forward);
	}

	@Override
	public final float computeScaleX(boolean forward) {
		return animation.computeScaleX(!forward);
	}

	@Override
	public final float computeScaleY(boolean forward) {
		return animation.computeScaleY(!forward);
	}

	@Override
	public void draw(Graphics2 graphics, float x, float y, float width, float height, float scaleX, float scaleY, boolean forward) {
		animation.draw(graphics, x, y, width, height, scaleX, scaleY, !forward);
	}

	@Override
	public void draw(Graphics2 graphics, boolean forward) {
		animation.draw(graphics, !forward);
	}

}
