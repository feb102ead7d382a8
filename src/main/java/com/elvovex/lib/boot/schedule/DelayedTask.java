package com.elvovex.lib.boot.schedule;

/**
 * A task that can be executed after an elapsed time and will run
 * only once.
 */
public abstract class DelayedTask implements Timed {

	// execution time
	private long time;
	
	/**
	 * Delay 0 runs the task on the first remaining() call.
	 */
	protected DelayedTask() {
		this(0);
	}
	
	protected DelayedTask(long time) {
		this.time = time;
	}
	
	/**
	 * Returns the full delay, not the delay minus elapsed, while waiting; once elapsed reaches it,
	 * runs once and returns -1.
	 */
	public final long remaining(final long elapsed) {
		if (time > elapsed) {
			// still waiting...
			return time;
			
		} else {
			// execute now...
			run();
			
			// we won't be repeated
			return -1;
		}
	}
	
	public abstract void run();
	
}
