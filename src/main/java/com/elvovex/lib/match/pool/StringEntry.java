package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A simple string dynamic data.
 */

public final class StringEntry extends PoolEntry {

	/** Implementation of an object serializer. */
	public static final ObjectSerializer ENTRY_SERIALIZER = new StringEntrySerializer();
	

	String value;
	
	
	/**
	 * Instances are created by the serializer within the package.
	 */
	StringEntry() {
		// hide default constructor
	}
	
	@Override
	protected byte getType() {
		// 64 is the type byte PoolEntrySerializer uses for string entries; it must stay in step
		// with that switch.
		return 64;
	}
	
	public String getValue() {
		return value;
	}

}
