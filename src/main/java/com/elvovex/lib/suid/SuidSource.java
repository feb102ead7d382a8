package com.elvovex.lib.suid;

import com.elvovex.lib.time.TimeAdjuster;
import com.elvovex.lib.time.UptimeAdjuster;

/**
 * Time source used to generate "unique and ascending" SUIDs.
 */
public final class SuidSource {


	TimeAdjuster source;
	
	
	private SuidSource(TimeAdjuster source) {
		this.source = source;
	}

	
	public static SuidSource createDefault(){
		// The first value is the largest 24-bit count, matching the counter field width in a SUID.
		return new SuidSource(new UptimeAdjuster(0x00ffffffL, 33L));  //2^24 - 1
	}
	
}
