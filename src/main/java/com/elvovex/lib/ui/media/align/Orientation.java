/*
 * Defines two orientations and caches values() in a private array.
 */
package com.elvovex.lib.ui.media.align;

public enum Orientation {

	HORIZONTAL, VERTICAL;
	
	private static final Orientation VALUES[] = values();
	
}
