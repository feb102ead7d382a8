/*
 * Defines three vertical alignments and caches values() in a private array.
 */
package com.elvovex.lib.ui.media.align;

public enum VerticalAlign {

	TOP, MIDDLE, BOTTOM;

	private static final VerticalAlign VALUES[] = values();
	
}
