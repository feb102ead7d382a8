/*
 * Merges several task failures into one exception whose cause and stack trace are taken from the
 * first failure rather than from the bin itself.
 */
package com.elvovex.lib.a.task;

/**
 * A TaskException that combines several task errors into one. The
 * individual errors are available via {@link #getFailure(int)}.
 **/
public final class FailureBin extends TaskException {
	
	public static final ObjectSerializer binSerializer = new FailureBinSerializer();

	FailureBin() {
		super();
	}
	
	private FailureBin(String message, TaskException[] errors) {
		super(message);
		this.failures = errors;
		setStackTrace(new StackTraceElement[0]);
	}
	
	/**
	 * Null or empty input gives a fresh exception, and a single error is returned as it is,
	 * without a bin. Two or more are joined: for errors a and b the message is a's text, a
	 * newline, then b's text, each taken from its toString.
	 */
	static TaskException combine(TaskException... errors) {
		TaskException result;
		if (errors == null) {
			result = new TaskException("FailureBin: 'null'.");
		} else if (errors.length == 0) {
			result = new TaskException("FailureBin: 0-Length Error.");
		} else if (errors.length == 1) {
			result = errors[0];
		} else {
			String message = "";
			for (int i = 0; i < errors.length; i++) {
				if (i > 0) {
					message += "\n";
				}
				message += errors[i];
			}

			result = new FailureBin(message, errors);
		}
		return result;
	}
	
	TaskException[] failures;
	
	public Throwable getCause() {
		return (failures != null) && (failures.length > 0) ? failures[0] : null;
	}
	
	public StackTraceElement[] getStackTrace() {
		return (failures != null) && (failures.length > 0) ? failures[0].getStackTrace() : new StackTraceElement[0];
	}
	
	/**
	 * The index must lie between 0 and getFailureCount() minus 1.
	 */
	public TaskException getFailure(int index) {
		return failures[index];
	}
	
	public int getFailureCount() {
		return failures.length;
	}
	
}
