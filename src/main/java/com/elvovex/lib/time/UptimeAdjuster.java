package com.elvovex.lib.time;

import com.elvovex.lib.boot.app.Services;

/** 
 * This version of the adjuster is based on the uptime.
 * So it is not sensitive to system time being moved.
 * 
 */
public final class UptimeAdjuster extends AbstractTimeAdjuster {

	private long startSeconds = Services.getScreen().getTime();
	private long startMillis = Services.getScreen().uptimeMillis();

	public UptimeAdjuster() {
		// With an unlimited sequence and granularity 1, no rounding or sequence rollover ever
		// happens.
		this(Long.MAX_VALUE, 1);
	}
	
	public UptimeAdjuster(long maxSequence, long granularity) {
		super(maxSequence, granularity);
	}
	
	@Override
	protected synchronized void fill(Timestamp timestamp) {
		long now = Services.getScreen().uptimeMillis();
		long uptime = now - startMillis;

		// A negative uptime is clamped to 0. The adjuster then lifts the result above the last
		// timestamp it issued.
		if (uptime < 0) {
			// uptime going backwards: assume uptime to be 0. the
			// adjuster makes sure that time cannot go backwards...
			
			uptime = 0;
		} 
		
		timestamp.seconds = startSeconds + uptime / 1000L;
		timestamp.micros = (uptime % 1000) * 1000L;
		timestamp.sequence = 0;
	}
	
}
