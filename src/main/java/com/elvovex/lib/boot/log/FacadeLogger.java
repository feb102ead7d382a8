package com.elvovex.lib.boot.log;

/**
 * Public logger relaying everything to the default Logger.
 */
final class FacadeLogger extends BaseLogger {

	public FacadeLogger() {
	}

	@Override
	public void log(Level level, String message, Throwable reason) {
		// Resolves the default logger at each call, so the facade follows later calls to
		// initializeLogging.
		Log2.log(level, message, reason);
	}
	
}
