/*
 * Holds horizontal and vertical amounts that never change. The pair 0,0 always gives the shared
 * ZERO instance and other pairs give new objects, so comparing by reference only works for zero.
 */
package com.elvovex.lib.panel.layout;

public final class Padding {

	private static final Padding ZERO = new Padding(0, 0);

	private int horizontal;
	private int vertical;

	private Padding(int horizontal, int vertical) {
		super();
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	public static Padding zero() {
		return Padding.of(0, 0);
	}

	public static Padding of(int horizontal, int vertical) {
		return horizontal == 0 && vertical == 0 ? ZERO : new Padding(horizontal, vertical);
	}

	public int getHorizontal() {
		return horizontal;
	}

	public int getVertical() {
		return vertical;
	}

}
