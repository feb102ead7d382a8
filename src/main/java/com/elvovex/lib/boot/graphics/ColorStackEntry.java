package com.elvovex.lib.boot.graphics;

/**
 * Virtually a struct to hold the ARGB integer color.
 *
 */
class ColorStackEntry {

	/** The color entry. */
	int color;
	
}
