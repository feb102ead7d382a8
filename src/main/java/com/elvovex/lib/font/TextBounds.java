package com.elvovex.lib.font;

/**
 * A set of values describing the geometrics of a rendered text.
 */
public class TextBounds {

	/** the x-offset of the underlying text */
	public int offsetX;

	/** the y-offset of the underlying text */
	public int offsetY;
	
	/** the height of the underlying text */
	public int height;

}
