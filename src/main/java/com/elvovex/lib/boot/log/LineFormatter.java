package com.elvovex.lib.boot.log;

/**
 * Formats a message to go to a log file.
 */
public interface LineFormatter {

	/**
	 * Format the line as a string to go to the log file.
	 */
	String format(Level level, String message, Throwable reason);
	
}
