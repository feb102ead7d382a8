package com.elvovex.lib.news.list;

import com.elvovex.lib.a.task.ObjectSerializer;

// values are serialized by their ordinal, keep their order
public enum ListType {
    
    NEWS, TIME, VOTE;

    public final static ObjectSerializer SERIALIZER = new ListTypeSerializer();

    /**
     * Cached once so the lookup does not copy the array for each decoded value.
     */
    private final static ListType[] VALUES = values();
    
    /**
     * Returns the shared array; callers must not change it.
     */
    public static ListType[] getValues() {
        return VALUES;
    }
    
}
