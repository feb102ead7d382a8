package com.elvovex.lib.boot.log;

/**
 * Formats the message and reason into one line before it is written.
 */
public abstract class FormattingLogger extends BaseLogger {
	
	// === ATTRIBUTES ===
	
	private LineFormatter formatter;
	
	// === CONSTRUCTORS ===

	/**
	 * Constructs a FormattingLogger which will use the default line formatter.
	 */
	protected FormattingLogger() {
		// With no formatter given, lines get a UTC timestamp, the level letter and any trace.
		this(new DefaultLineFormatter());
	}
	
	/**
	 * Constructs a FormattingLogger with the given formatter.
	 */
	protected FormattingLogger(LineFormatter formatter) {
		this.formatter = formatter;
	}

	// === OPERATIONS ===

	@Override
	public final void log(Level level, String message, Throwable reason) {
		// The line is formatted once here, and subclasses only store or count it.
		this.write(level, formatter.format(level, message, reason));
	}

	/**
	 * Writes the formatted log entry.
	 */
	public abstract void write(Level level, String line);
	
}
