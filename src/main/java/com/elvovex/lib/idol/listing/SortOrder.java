/*
 * Sort criteria for listing queries. ORDERS caches values() so that getAll returns one shared
 * array, which callers must not modify.
 */
package com.elvovex.lib.idol.listing;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Sort order definition.
 */
public enum SortOrder {

	// sort criteria
	TIME, NAME, SIZE;

	public static final ObjectSerializer CODEC = new SortOrderCodec();
	
	private static final SortOrder[] ORDERS = values();

	public static SortOrder[] getAll() {
		return ORDERS;
	}

}
