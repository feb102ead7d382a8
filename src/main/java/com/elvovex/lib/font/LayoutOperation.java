package com.elvovex.lib.font;

/**
 * The layout operation that the text layout generator will perform for the given request.
 */
enum LayoutOperation {
	
	/**
	 * Find a position.
	 */
	FIND_POS,
	
	/**
	 * Find a location.
	 */
	FIND_LOC,
	
	/**
	 * Render the text layout.
	 */
	RENDER;
	
	/** Cached values. */
	private static final LayoutOperation[] VALUES = LayoutOperation.values();
}
