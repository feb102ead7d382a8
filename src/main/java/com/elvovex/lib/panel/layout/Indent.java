/*
 * Holds a single integer that never changes. of(0), zero(), none() and create() return the shared
 * ZERO, and any other value is a new instance.
 */
package com.elvovex.lib.panel.layout;

public final class Indent {

	private static final Indent ZERO = new Indent(0);
	
	private int value;

	private Indent(int value) {
		super();
		this.value = value;
	}
	
	public static Indent zero() {
		return Indent.of(0);
	}

	public static Indent of(int value) {
		return value == 0 ? ZERO : new Indent(value);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Other names for zero().
	 */
	public static Indent none() {
		return zero();
	}

	public static Indent create() {
		return zero();
	}
}
