/*
 * Three sort keys whose ordinal positions are the byte values SortOrderSerializer writes, so
 * reordering the constants changes how stored bytes decode.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.a.task.ObjectSerializer;

public enum SortOrder {

	TIME, NAME, SIZE; 

	public static SortOrder[] getValues() {
		return cachedValues;
	}
	
	public final static ObjectSerializer SERIALIZER = new SortOrderSerializer();

	// cached value to optimize
	private static final SortOrder[] cachedValues = values();
	
}
