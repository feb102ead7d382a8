package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.time.Time;

/**
 * Formats the message in a line with timestamp and level and adding the stack trace
 * of the reason in one long string.
 */
public final class DefaultLineFormatter implements LineFormatter {

	public DefaultLineFormatter() {
	}
	
	// === OPERATIONS ===
	
	public String format(Level level, String message, Throwable reason) {
		// determine timestamp?
		String timestamp;
		// Without a platform the timestamp is left empty, so logging still works before startup.
		if (Services.getPlatform() != null) {
			timestamp = Time.now().formatUtc("UTC {yyyy}-{MM}-{dd} {hh}:{mm}:{ss}");
		} else {
			timestamp = "";
		}
		
		// convert stack trace
 		String trace = StackTraces.format(reason);
		trace = (trace != null) ? trace : "";
 		
 		// Example: "UTC 2020-01-02 03:04:05 (W) msg" followed by any trace lines.
 		return timestamp + " (" + level.toChar() + ") " + message + trace;
	}
	
}
