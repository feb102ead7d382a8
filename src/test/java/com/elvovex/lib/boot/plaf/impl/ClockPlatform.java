package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.app.Services;

/**
 * Test platform that only tells the time: ids (Suid) and products are time based, and the program always installs
 * its platform before it makes any.
 */
public class ClockPlatform extends NoopPlatform {

	/** Installs the clock platform as the program's platform. */
	public static void install() {
		Services.setPlatform(new ClockPlatform());
	}

	@Override
	public long getTime() {
		return System.currentTimeMillis();
	}

	@Override
	public long getUptimeMillis() {
		return System.nanoTime() / 1000000L;
	}
}
