package com.elvovex.lib.boot.log;

/**
 * Internal NO OP logger which doesn't do anything...
 */
final class NullLogger extends BaseLogger {

	/**
	 * Ignores every entry, whatever its level or reason.
	 */
	@Override
	public void log(Level level, String message, Throwable reason) {
	}
	
}
