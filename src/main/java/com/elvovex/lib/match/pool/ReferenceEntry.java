package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

/**
 * A simple data pool entry holding two references.
 */

public final class ReferenceEntry extends PoolEntry {

	/** Implementation of an object serializer. */
	public static final ObjectSerializer ENTRY_SERIALIZER = new ReferenceEntrySerializer();
	

	/**
	 * Both references are optional and may be null; the serializer writes them as nullable.
	 */
	Participant first;
	Category second;
	
	
	ReferenceEntry() {
		// hide default constructor
	}
	
	@Override
	protected byte getType() {
		// 32 is the type byte PoolEntrySerializer uses for reference entries; it must stay in step
		// with that switch.
		return 32;
	}
	
	public Participant getFirst() {
		return first;
	}

	public Category getSecond() {
		return second;
	}
	
}
