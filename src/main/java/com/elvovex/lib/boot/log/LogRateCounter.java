/*
 * Counts all written entries, and counts warnings and errors both in total and per minute in
 * ten-slot ring buckets keyed by minute number. Each write first advances the bucket clock and
 * then counts, all under one lock.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.app.Services;

/**
 * Counter counting number of warnings and errors per minute.
 */
public class LogRateCounter extends FormattingLogger {

	private final Object lock = new Object();
	
	private long messageCount;
	private long warningCount;
	private long errorCount;

	private long[] warningBuckets;
	private long warningMinute;
	
	private long[] errorBuckets;
	private long errorMinute;

	public LogRateCounter() {
		long now = Services.getScreen().getTime() / 60000;
		
		this.messageCount = 0;
		this.warningCount = 0;
		warningBuckets = new long[10];
		warningMinute = now;
		
		this.errorCount = 0;
		errorBuckets = new long[10];
		errorMinute = now;
	}

	// == OPERATIONS ==

	private void rotateBuckets() {
		long now = Services.getScreen().getTime() / 60000;
		
		// Each minute passed since the last write moves to the next slot, minute % 10, and clears
		// it, so a slot holds one minute's count; going from minute 100 to 103 zeroes slots 1, 2
		// and 3.
		while (warningMinute < now) {
			warningMinute += 1;
			warningBuckets[(int)(warningMinute % warningBuckets.length)] = 0;
		}
		while (errorMinute < now) {
			errorMinute += 1;
			errorBuckets[(int)(errorMinute % errorBuckets.length)] = 0;
		}
	}
	
	// == OVERRIDES ==
	
	@Override
	public void write(Level level, String line) {
		synchronized (lock) {
			rotateBuckets();
			
			messageCount += 1;
			
			if (level == Level.W) {
				warningCount += 1;
				warningBuckets[(int)(warningMinute % warningBuckets.length)] += 1;
			}
			if (level == Level.E) {
				errorCount += 1;
				errorBuckets[(int)(errorMinute % errorBuckets.length)] += 1;
			}
		}
	}
	
}
