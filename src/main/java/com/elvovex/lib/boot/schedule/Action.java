/*
 * Runnable-like unit of work; NOOP supplies a shared do-nothing instance.
 */
package com.elvovex.lib.boot.schedule;

public interface Action {
	
	/**
	 * No operation action.
	 */
	public static final Action NOOP = new NoopAction();

	public void run();
	
}
