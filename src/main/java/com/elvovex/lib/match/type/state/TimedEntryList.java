/*
 * Holds a list of TimedEntry items that TimedEntryListSerializer writes and fills.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

public final class TimedEntryList {

	public static final ObjectSerializer serializer = new TimedEntryListSerializer();
	
	TimedEntryList() {
	}

	List entries;
	
}
