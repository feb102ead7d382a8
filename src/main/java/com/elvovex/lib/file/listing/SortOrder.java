package com.elvovex.lib.file.listing;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Define the sort order of items in a list.
 * 
 * 
 */
public enum SortOrder {
	
	TIME, NAME, SIZE;

	public static final ObjectSerializer serializer = new SortOrderSerializer();
	
	private static final SortOrder[] values = values();
	
	public static SortOrder[] all() {
		return values;
	}

}
