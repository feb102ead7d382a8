package com.elvovex.lib.time;

import com.elvovex.lib.boot.app.Services;

/** 
 * This clock uses the uptime and adds the offset from when
 * the time was set on top of it.
 * 
 */
final class OffsetClock extends Clock {

	final long offset;
	
	OffsetClock(long offset) {
		this.offset = offset;
	}
	
	/**
	 * The result is uptime plus the fixed offset captured when the time was set.
	 */
	@Override
	protected long getMillis() {
		long time = Services.getScreen().uptimeMillis();
		return time + offset;
	}
	
}
