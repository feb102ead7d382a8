package com.elvovex.lib.ui.media.align;

/**
 * The flip direction of an object.
 * 
 */
public enum Flip {

	/** No flip at all. */
	NONE(1, 1), 
	
	/** Flip mirrored in horizontal direction. */
	FLIP_X(-1, 1), 
	
	/** Flip mirrored in vertical axis direction. */
	FLIP_Y(1, -1), 
	
	/** Flip mirrored in horizontal and vertical direction. */
	BOTH(-1, -1);
	
	
	/**
	 * Cached copy of values() so no new array is made per call.
	 */
	private static final Flip[] VALUES = Flip.values();

	
	/**
	 * Scale factors are always 1 or -1; multiplying a size by them mirrors that axis.
	 */
	private int scaleX;
	private int scaleY;

	private Flip(int scaleX, int scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;		
	}
	
	public int getScaleY() {
		return scaleY;
	}
	
	public int getScaleX() {
		return scaleX;
	}
	
}
