package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.app.config.core.PlatformValueHolder;
import com.elvovex.lib.boot.app.config.core.Tagged;

/**
 * Holds the log rate counter.
 */
public final class LogRateCounterHolder implements Tagged {
	
	/**
	 * The value is held per platform, and stays null unless debug mode installed a counter.
	 */
	private static final PlatformValueHolder manager = PlatformValueHolder.create();

	/**
	 * Returns the log rate counter.
	 */
	public static LogRateCounter get() {
		return (LogRateCounter)manager.get();
	}

	/**
	 * Sets the log rate counter.
	 */
	public static void set(LogRateCounter value) {
		manager.set(value);
	}
	
}
