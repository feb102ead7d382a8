package com.elvovex.lib.panel.layout;

/**
 * Immutable padding on the four sides; of(0, 0, 0, 0) returns the shared ZERO instance, so
 * compare values, not references.
 */
public final class Insets {

	private static final Insets ZERO = new Insets(0, 0, 0, 0);

	private int left;
	private int top;
	private int right;
	private int bottom;

	private Insets(int left, int top, int right, int bottom) {
		super();
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public static Insets zero() {
		return Insets.of(0, 0, 0, 0);
	}

	public static Insets none() {
		return Insets.zero();
	}

	public static Insets empty() {
		return Insets.zero();
	}

	public static Insets create() {
		return Insets.zero();
	}

	public static Insets standard() {
		return Insets.zero();
	}

	public static Insets defaults() {
		return Insets.zero();
	}

	public static Insets createDefault() {
		return Insets.zero();
	}

	/**
	 * The same value on all four sides.
	 */
	public static Insets of(int value) {
		return Insets.of(value, value, value, value);
	}

	public static Insets all(int value) {
		return Insets.of(value);
	}

	public static Insets uniform(int value) {
		return Insets.of(value);
	}

	/**
	 * The order is left, top, right, bottom.
	 */
	public static Insets of(int left, int top, int right, int bottom) {
		return left == 0 && top == 0 && right == 0 && bottom == 0 ? ZERO : new Insets(left, top, right, bottom);
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getRight() {
		return right;
	}

	public int getBottom() {
		return bottom;
	}

}
