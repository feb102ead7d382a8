package com.elvovex.lib.boot.graphics;

/**
 * An xy coordinate with a component of interest that uses this point on a corner.
 */
final class Point {

	final AtlasPage owner;

	/**
	 * Fields stay writable, so a point used as a sort key must not change while it sits in a
	 * sorted collection.
	 */
	int x, y;

	/**
	 * Element associated with the point, or null.
	 */
	Scalable source;

	/**
	 * Standard constructor.
	 * @param x
	 * @param y
	 */
	Point(AtlasPage atlas, int x, int y) {
		// The source stays null here, and no shown code sets it.
		this(atlas, x, y, null);
	}

	/**
	 * Secondary constructor that associates a source element.
	 * @param x
	 * @param y
	 * @param source
	 */
	private Point(AtlasPage atlas, int x, int y, Scalable source) {
		this.owner = atlas;
		this.x = x;
		this.y = y;
		this.source = source;
	}

	/**
	 * Returns the value of the "x" field.
	 * @return the value of the "x" field.
	 */
	final int getX() {
		return x;
	}

	/**
	 * Returns the value of the "y" field.
	 * @return the value of the "y" field.
	 */
	final int getY() {
		return y;
	}
}
