/*
 * Holds one fixed integer priority, which is zero when built without an argument.
 */
package com.elvovex.lib.panel.layout;

public final class Priority {

	private int value;

	/**
	 * Default priority is zero (0).
	 */
	public Priority() {
		this(0);
	}

	public Priority(int value) {
		super();
		this.value = value;
	}


	public int getValue() {
		return value;
	}

}
