package com.elvovex.lib.ui.media;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.app.config.core.Retainable;

/**
 * The basic interface for a picture or animation.
 * 
 */
public interface Picture extends Retainable {

	/**
	 * Gets the width of this picture or animation.
	 */
	public int getWidth2();
	
	/**
	 * Gets the width of this picture or animation at a particular time.
	 */
	public int getWidthAt(int time);

	/**
	 * Gets the height of this picture or animation.
	 */
	public int getHeight2();
	
	/**
	 * Gets the height of this picture or animation at a particular time.
	 */
	public int getHeightAt(int time);

	/**
	 * Draws this picture on the given canvas.
	 */
	public void draw(Graphics2 graphics, int x, int y);
	
	/**
	 * Draws this picture rotated on the given canvas.
	 */
	public void drawRotated(Graphics2 graphics, int x, int y, double radians);
	
	/**
	 * Draws this picture scaled on the given canvas.
	 */
	public void drawScaled(Graphics2 graphics, int x, int y, int width, int height);

	/** Same as drawScaled. */
	public default void draw(Graphics2 graphics, int x, int y, int width, int height) {
		drawScaled(graphics, x, y, width, height);
	}
	
	/**
	 * Draws this picture scaled and rotated on the given canvas.
	 */
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double radians);
	

	/** Draws the picture at the time (animations) or angle (still pictures) given, as drawRotated. */
	public default void draw(Graphics2 graphics, int x, int y, double time) {
		drawRotated(graphics, x, y, time);
	}

	/** Draws the picture scaled, at the time or angle given, as drawScaledRotated. */
	public default void draw(Graphics2 graphics, int x, int y, int width, int height, double time) {
		drawScaledRotated(graphics, x, y, width, height, time);
	}
}
