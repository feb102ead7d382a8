package com.elvovex.lib.time;

import com.elvovex.lib.boot.app.Services;

/** 
 * This is just the system clock. This clock is used if the time is not set.
 * 
 */
final class SystemClock extends Clock {

	SystemClock() {
	}
	
	/**
	 * This reading can jump if the system time is changed.
	 */
	@Override
	protected long getMillis() {
		return Services.getScreen().getTime();
	}
	
}
