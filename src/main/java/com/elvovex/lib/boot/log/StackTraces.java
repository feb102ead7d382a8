package com.elvovex.lib.boot.log;

import com.elvovex.lib.a.task.FailureBin;
import com.elvovex.lib.a.task.TaskException;

/**
 * Helper methods for formatting stack traces.
 */
public final class StackTraces {
	
	// === OPERATIONS ===
	
	/**
	 * Method returns a formatted string containing the stack trace and all the reasons.
	 */
	public static String format(Throwable reason) {
		// Indents stack frames by two spaces by default.
		return StackTraces.format(reason, 2);
	}
	
	/**
	 * Method returns a formatted string containing the stack trace and all the reasons.
	 */
	public static String format(Throwable reason, int level) {
		return formatTrace(reason, level, false);
	}
	
	// === HELPERS ===
	
	private static String formatTrace(Throwable reason, int level, boolean causedBy) {
		if (reason != null) {
			// Each failure in a bin is formatted on its own, with the indent doubled for every
			// level of nesting. Example: 2, then 4.
			if (reason instanceof FailureBin) {
				FailureBin bin = (FailureBin)reason;
				StringBuilder s = new StringBuilder();
				for (int i = 0; i < bin.getFailureCount(); i++) {
					TaskException e = bin.getFailure(i);
					s.append('\n');
					for (int n = 0; n < level; n++) {
						s.append(' ');
					}
					s.append("Multi-StackTrace " + (i + 1) + "/" + bin.getFailureCount() + ": ");
					s.append(e);
        			// Calls back through format, so a bin nested in a bin is expanded too.
        			s.append(StackTraces.format(e, level + level));
				}
				return s.toString();
				
			} else {
				StringBuilder s = new StringBuilder();
			
				s.append('\n');
				// The first throwable has no prefix; each cause in the chain is marked "Caused
				// by:".
				if (causedBy) s.append("Caused by: ");
				s.append(reason);
	    	
				StackTraceElement[] e = reason.getStackTrace();
				if (e != null) {
					for (int i = 0; i < e.length; i++) {
						String line = e[i].toString();
    				s.append('\n');
    				for (int n = 0; n < level; n++) {
    					s.append(' ');
    				}
    				s.append(line);
					}
				}
			
				if (reason.getCause() != null) {
					// Causes keep the same indent and are followed recursively until getCause
					// returns null.
					s.append(formatTrace(reason.getCause(), level, true));
				}

				return s.toString();
			}
		} else {
			// A null reason yields an empty string, so no trace is appended.
			return "";
		}
	}
	
}
