package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A simple data pool entry. Subclasses are told apart by their type byte.
 */

public abstract class PoolEntry {
	
	/** Implementation of an object serializer. */
	public static final ObjectSerializer SERIALIZER = new PoolEntrySerializer();
	
	
	/**
	 * Subclasses must return a type byte from getType that PoolEntrySerializer knows how to
	 * dispatch on.
	 */
	protected PoolEntry() {
		// hide default constructor
	}
	
	protected abstract byte getType();
	
}
