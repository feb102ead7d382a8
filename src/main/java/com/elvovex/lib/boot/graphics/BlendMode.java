package com.elvovex.lib.boot.graphics;

/**
 * Collection of supported blending modes.
 *
 */
public enum BlendMode {

	/**
	 * The order of constants follows the order of ALL_MODES.
	 */
	NEW,
	
	ADD,
	ADD_ALPHA,

	COL,
	COL_EXTRA;
	
	private static final BlendMode[] ALL_MODES = BlendMode.values();	
}
