package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Sort order for entry queries; the serializer stores the ordinal, so a new constant must be added
 * at the end.
 */
public enum SortOrder {
	
	TIME;

	/** ObjectSerializer for reading and writing objects of the type. */
	public static final ObjectSerializer serializer = new SortOrderSerializer();
	
	/**
	 * Cached once, so lookups by ordinal do not copy the array each time.
	 */
	private final static SortOrder[] constants = SortOrder.values();
	
	/**
	 * Returns the shared array itself, and callers must not change it.
	 */
	public static SortOrder[] getConstants() {
		return constants;
	}

}
