/*
 * Defines three horizontal alignments and caches values() in a private array.
 */
package com.elvovex.lib.ui.media.align;

public enum HorizontalAlign {

	LEFT, CENTER, RIGHT;
	
	private static final HorizontalAlign VALUES[] = values();
	
}
