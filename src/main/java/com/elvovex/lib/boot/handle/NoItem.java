/*
 * Empty final class with a package-private constructor, held as Named.NO_ITEM.
 */
package com.elvovex.lib.boot.handle;

public final class NoItem {

	NoItem() { }
	
}
