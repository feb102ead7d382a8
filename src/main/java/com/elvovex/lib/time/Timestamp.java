package com.elvovex.lib.time;

public final class Timestamp {

	public long seconds;
	public long micros;
	
	// sequence number within the same microsecond
	public long sequence;
	

	/** The current time of the system wide clock, as Time.now. */
	public static Time now() {
		return Time.now();
	}
}
