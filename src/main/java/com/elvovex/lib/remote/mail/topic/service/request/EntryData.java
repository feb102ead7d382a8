/*
 * Holds the arguments of an entry query: a sort order and direction, an audience range and a
 * from/to time window. EntryDataSerializer writes them after the inherited Command fields.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.remote.blockstore.Command;

/**
 * Represents the request parameters for querying the entry.
 */
public final class EntryData extends Command {

	public static final ObjectSerializer serializer = new EntryDataSerializer();

	SortOrder order;
	boolean ascending;
	
	AudienceId range;

	Time from;
	Time to;

	EntryData() {}
	
}
