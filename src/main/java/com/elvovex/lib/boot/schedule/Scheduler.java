/*
 * Accepts a callback to be scheduled; Repeater submits itself here for each attempt.
 */
package com.elvovex.lib.boot.schedule;

/**
 * Simple scheduler.
 */
public interface Scheduler {

	public void schedule(Callback callback);
	
}
