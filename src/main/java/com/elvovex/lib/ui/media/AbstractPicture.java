package com.elvovex.lib.ui.media;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * Routes all drawing to the scaled and rotated draw method.
 * 
 */
public abstract class AbstractPicture implements Picture {

	/**
	 * Constructor does nothing.
	 */
	public AbstractPicture() {
	}
	
	@Override
	public final void draw(Graphics2 g, int x, int y) {
		// Draws at the picture's own size, which then routes through the rotated method with zero
		// radians.
		drawScaled(g, x, y, getWidth2(), getHeight2());
	}
	
	@Override
	public final void drawRotated(Graphics2 g, int x, int y, double radians) {
		drawScaledRotated(g, x, y, getWidth2(), getHeight2(), radians);
	}
	
	@Override
	public final void drawScaled(Graphics2 g, int x, int y, int width, int height) {
		// A rotation of zero radians keeps the picture unrotated.
		drawScaledRotated(g, x, y, width, height, 0);
	}
	
}
