package com.elvovex.lib.ui.widget2;

/**
 * Immutable bounds for the size of an image: a minimum and a maximum for each axis.
 */
public final class SizeLimits {

	private int minWidth;
	private int maxWidth;
	private int minHeight;
	private int maxHeight;

	private SizeLimits(int minWidth, int maxWidth, int minHeight, int maxHeight) {
		super();
		this.minWidth = minWidth;
		this.maxWidth = maxWidth;
		this.minHeight = minHeight;
		this.maxHeight = maxHeight;
	}

	public static SizeLimits of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
		return new SizeLimits(minWidth, maxWidth, minHeight, maxHeight);
	}

	/**
	 * Limits that allow exactly the given size.
	 */
	public static SizeLimits of(int width, int height) {
		return new SizeLimits(width, width, height, height);
	}

	public int getMinWidth() {
		return minWidth;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

}
