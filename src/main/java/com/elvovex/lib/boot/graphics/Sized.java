package com.elvovex.lib.boot.graphics;

/**
 * Width and height or similar dimensions.
 *
 */
public interface Sized {

	/**
	 * Returns the width.
	 * @return
	 */
	public abstract int getWidth();

	/**
	 * Returns the height.
	 * @return
	 */
	public abstract int getHeight();
}
