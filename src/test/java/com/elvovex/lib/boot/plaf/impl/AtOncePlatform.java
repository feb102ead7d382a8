package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.schedule.Timed;

/**
 * Test platform that tells the time (as ClockPlatform) and runs the work handed to it (posted or scheduled) at once,
 * on the calling thread. Not a ClockPlatform: its subclasses have their own static install().
 */
public class AtOncePlatform extends NoopPlatform {

	@Override
	public long getTime() {
		return System.currentTimeMillis();
	}

	@Override
	public long getUptimeMillis() {
		return System.nanoTime() / 1000000L;
	}

	@Override
	public void addHandler(Timed work, Priority priority) {
		work.remaining(Long.MAX_VALUE);
	}

	@Override
	public void schedule(Timed work) {
		work.remaining(Long.MAX_VALUE);
	}
}
