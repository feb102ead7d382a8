/*
 * Holds one listing entry as a Command: sort settings, name, start and end times, and dates. Its
 * fields are package-private, and EntrySerializer reads and writes them directly.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.DateTime;

public final class Entry extends Command {

	public static final ObjectSerializer ENTRY_SERIALIZER = new EntrySerializer();

	SortOrder sortOrder;
	boolean ascending;
	
	String name;
	DateTime createdDate; 
	DateTime modifiedDate; 
	Long startTime;
	Long endTime;

	DateTime deadline;
	DateTime reminder;
	
	/**
	 * Leaves every field at its default; readEntry assigns them all after construction.
	 */
	Entry() {
		// for serializer
	}

}
