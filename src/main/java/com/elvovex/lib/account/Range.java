package com.elvovex.lib.account;

import com.elvovex.lib.a.task.ObjectSerializer;

public final class Range {

	/** The serializer used to serialize this entity. */
	public static final ObjectSerializer serializer = new RangeSerializer();

	/** the start of the range */
	long start;
	
	/** the end of the range */
	long end;
	
	Range(long start, long end) {
		this.start = start;
		this.end = end;
	}
	
	/**
	 * Creates a range from start to end.
	 */
	public static Range of(long start, long end) {
		return new Range(start, end);
	}
	
	public long getStart() {
		return start;
	}
	
	public long getEnd() {
		return end;
	}
	
}
