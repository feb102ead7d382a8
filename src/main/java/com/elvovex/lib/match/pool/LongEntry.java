package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A simple long coded dynamic data entry.
 */

public final class LongEntry extends PoolEntry {

	/** Implementation of an object serializer. */
	public static final ObjectSerializer ENTRY_SERIALIZER = new LongEntrySerializer();
	
	
	long value;
	
	
	LongEntry() {
		// hide default constructor
	}
	
	@Override
	protected byte getType() {
		// 16 is the type byte PoolEntrySerializer uses for long entries; it must stay in step with
		// that switch.
		return 16;
	}
	
	public long getValue() {
		return value;
	}

}
