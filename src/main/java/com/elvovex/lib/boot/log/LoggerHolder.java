package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.app.config.core.PlatformValueHolder;
import com.elvovex.lib.boot.app.config.core.Tagged;

/**
 * Holds the current default logger.
 */
public final class LoggerHolder implements Tagged {
	
	/**
	 * The value is held per platform through PlatformValueHolder, not in a plain static field, so
	 * each platform has its own default logger.
	 */
	private static final PlatformValueHolder manager = PlatformValueHolder.create();

	/**
	 * Returns the default logger.
	 */
	public static Logger get() {
		return (Logger)manager.get();
	}

	/**
	 * Sets the default logger.
	 */
	public static void set(Logger value) {
		manager.set(value);
	}
	
}
