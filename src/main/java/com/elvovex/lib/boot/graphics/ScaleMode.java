package com.elvovex.lib.boot.graphics;

/**
 * Scaling algorithm for resizable pictures.
 *
 */
public enum ScaleMode {

	// default mode
	SMOOTH,
	
	// pixelly, high-contrast
	PIXELY;

	/**
	 * Cached copy of values(), which avoids building a new array on each call.
	 */
	private static final ScaleMode[] ALL_MODES = ScaleMode.values();	
}
