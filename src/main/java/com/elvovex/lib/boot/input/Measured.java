package com.elvovex.lib.boot.input;

/**
 * Allows queries into the current state of measured input.
 */
public interface Measured {
	
	/**
	 * Value reported by the latest update; its meaning is fixed by the implementer.
	 */
	public int getPosition();
	
	public boolean isPressed();

	/**
	 * Scale factor; 1 means unchanged.
	 */
	public float getRatio();

}
