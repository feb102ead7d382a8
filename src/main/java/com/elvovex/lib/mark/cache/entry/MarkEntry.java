/*
 * Holds the parameters of a mark store request, on top of Command's fields: sort order and
 * direction, a position token, a start and end range, and created and modified times, each
 * nullable except reversed.
 */
package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.award.Token;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

/**
 * Defines the parameters used for any mark store entry.
 *
 */
public final class MarkEntry extends Command {

	public static final ObjectSerializer SERIALIZER = new MarkEntrySerializer();
	
	
	SortOrder sortOrder;
	boolean reversed;
	Token position;
	Long start;
	Long end;
	Time created;
	Time modified;
	

	// constructor //
	
	MarkEntry() {
		super();
	}	
}
