package com.elvovex.lib.ui.media.align;

/**
 * A compass rotation of an object.
 * 
 */
public enum Rotation {

	/** Default rotation of 0 degrees. */
	DEG_000(0),
	
	/** Rotated by 90 degrees. */
	DEG_090(90),
	
	/** Rotated by 180 degrees. */
	DEG_180(180),
	
	/** Rotated by 270 degrees. */
	DEG_270(270);

	
	/**
	 * Cached copy of values() so no new array is made per call.
	 */
	private static final Rotation[] VALUES = Rotation.values();
	
	
	private int degrees;
	private float radians;
	
	private Rotation(int degrees) {
		this.degrees = degrees;
		// calc radians
		radians = (float)(2 * Math.PI) * degrees / 360.0f;
	}
	
	public float getRadians() {
		return radians;
	}
	
}
