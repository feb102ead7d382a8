package com.elvovex.lib.idol.listing;

import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaggedCodec;

/**
 * Query parameters for navigating a listing of items.
 */
public final class ListingQuery extends Command {

	/**
	 * Shared codec for this command; it writes the command fields first, then the query fields.
	 */
	public static final ObjectSerializer CODEC = new ListingQueryCodec();

	/**
	 * Codec of the fields this query inherits from Command.
	 */
	public static final TaggedCodec FIELD_CODEC = Command.serializer;
	
	SortOrder sortOrder;
	boolean descending;
	String nameFilter;
	/**
	 * Boxed so that null can mean no filter on the hidden flag.
	 */
	Boolean hidden;
	BitArray[] ranges;
	String[] tags;
	Long minSize;
	Long maxSize;	
	Time startTime;
	Time endTime;
		
	/**
	 * Package-private; instances are built by the codec when reading.
	 */
	ListingQuery() {		
	}
	
}
