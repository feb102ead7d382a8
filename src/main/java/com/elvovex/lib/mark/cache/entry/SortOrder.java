package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Defines ways to sort mark lists.
 *
 */
public enum SortOrder {

	// by time //
	TIME,

	// by size //
	SIZE;
	
	public static final ObjectSerializer SERIALIZER = new SortOrderSerializer();
	
	public static SortOrder[] getValues() {
		return VALUES;
	}

	/**
	 * Cached copy of values(), so read does not allocate a new array for each value.
	 */
	private static final SortOrder[] VALUES = values();
}
