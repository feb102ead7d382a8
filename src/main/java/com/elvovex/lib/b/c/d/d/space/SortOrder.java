/*
 * Sort orders for sheet data, sent over the wire as their ordinal, so reordering or inserting
 * constants changes how stored bytes decode.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Supported sort orders...
 */
public enum SortOrder {
	
	TIME,
	NAME,
	SIZE;
	
	public final static ObjectSerializer SERIALIZER = new SortOrderSerializer();
    
    /**
     * Cached result of values(), which getValues hands out so callers share one array instead of
     * getting a new copy per call.
     */
    private final static SortOrder[] VALUES = values();
    
    public static SortOrder[] getValues() {
    	return VALUES;
    }
	
}
