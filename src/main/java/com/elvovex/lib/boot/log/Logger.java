package com.elvovex.lib.boot.log;

/**
 * Interface standard for logging tasks.
 */
public interface Logger {

	// === CONSTANTS ===
	
	/**
	 * The "NO OP" (no operation) logger.
	 */
	Logger NO_OP = new NullLogger();
	
	// === OPERATIONS ===
	
	/**
	 * Convey the message (and optional stack trace) with the supplied importance level.
	 */
	void log(Level level, String message, Throwable reason);
	
	/**
	 * Convey the message with debug level and no stack trace.
	 */
	void debug(String message);

	/**
	 * Convey the message (and optional stack trace) with debug level.
	 */
	void debug(String message, Throwable reason);
	
	/**
	 * Convey the message with info level and no stack trace.
	 */
	void info(String message);

	/**
	 * Convey the message (and optional stack trace) with warn level.
	 */
	void warn(String message, Throwable reason);
	
	/**
	 * Convey the message with warn level and no stack trace.
	 */
	void warn(String message);

	/**
	 * Convey the message (and optional stack trace) with error level.
	 */
	void error(String message, Throwable reason);
	
	/**
	 * Convey the message with error level and no stack trace.
	 */
	void error(String message);

	/**
	 * Whether entries reach a log at all: false only for the "NO OP" logger. Callers skip
	 * building costly debug messages when it is false.
	 */
	default boolean isEnabled() {
		return this != NO_OP;
	}

}
