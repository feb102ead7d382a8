/*
 * Holds a width and height that never change, built only through the static factories. Every 0x0
 * request returns the one shared ZERO instance, and any other size is a new object. There is no
 * equals, so compare values through the getters.
 */
package com.elvovex.lib.panel.layout;

public final class Dimension {

	private static final Dimension ZERO = new Dimension(0, 0);

	private int width;
	private int height;

	private Dimension(int width, int height) {
		super();
		this.width = width;
		this.height = height;
	}

	public static Dimension zero() {
		return Dimension.of(0, 0);
	}

	public static Dimension of(int width, int height) {
		// Both sides must be zero to share ZERO; of(0, 5) builds a new Dimension.
		return width == 0 && height == 0 ? ZERO : new Dimension(width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	

	/**
	 * Other names for zero() and of(width, height).
	 */
	public static Dimension none() {
		return zero();
	}

	public static Dimension create() {
		return zero();
	}

	public static Dimension create(int width, int height) {
		return of(width, height);
	}
}
