/*
 * Supplies the level-specific convenience methods, each routed to the three-argument log(level,
 * message, reason) that subclasses implement. These methods are final, so subclasses change
 * behaviour only through that one method.
 */
package com.elvovex.lib.boot.log;

public abstract class BaseLogger implements Logger {

	protected BaseLogger() {
	}
	
	// === OPERATIONS ===
	
	public final void log(Level level, String message) {
		// A missing reason is passed as null, which StackTraces.format turns into an empty trace.
		this.log(level, message, null);
	}
	
	// === SPECIFIC LEVEL OPERATIONS === 
	
	public final void debug(String message) {
		this.log(Level.D, message);
	}
	
	public final void debug(String message, Throwable reason) {
		this.log(Level.D, message, reason);
	}
	
	public final void info(String message) {
		this.log(Level.I, message);
	}
	
	public final void info(String message, Throwable reason) {
		this.log(Level.I, message, reason);
	}
	
	public final void warn(String message) {
		this.log(Level.W, message);
	}
	
	public final void warn(String message, Throwable reason) {
		this.log(Level.W, message, reason);
	}
	
	public final void error(String message) {
		this.log(Level.E, message);
	}
	
	public final void error(String message, Throwable reason) {
		this.log(Level.E, message, reason);
	}
	
}
