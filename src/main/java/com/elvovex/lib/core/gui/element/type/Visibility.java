/*
 * Lists three visibility states and caches values() in a private array.
 */
package com.elvovex.lib.core.gui.element.type;

public enum Visibility {

	VISIBLE, INVISIBLE, INVISIBLE_GONE

	;

	private static final Visibility[] VALUES = values();

}
