package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.app.config.core.PlatformValueHolder;
import com.elvovex.lib.boot.app.config.core.Tagged;

/**
 * Holds the current memory logger.
 */
public final class MemoryLoggerHolder implements Tagged {
	
	private static final PlatformValueHolder manager = PlatformValueHolder.create();

	/**
	 * Returns the memory logger.
	 */
	public static MemoryLogger get() {
		return (MemoryLogger)manager.get();
	}

	/**
	 * Sets the memory logger.
	 */
	public static void set(MemoryLogger value) {
		manager.set(value);
	}
	
}
