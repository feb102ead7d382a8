/*
 * Defines four compass directions and caches values() in a private array.
 */
package com.elvovex.lib.ui.media.align;

public enum Compass {

	NORTH, EAST, SOUTH, WEST;
		
	private static final Compass VALUES[] = values();
	
}
