package com.elvovex.lib.boot.schedule;

/**
 * Scheduling interface if the class implementing is not rendering thread dependent.
 */
public interface Timed {

	/**
	 * Calculates the remaining time for something and runs
	 * the interface if the time has passed.
	 * 
	 * @param elapsed is the elapsed time of the rendering thread
	 * @return remaining time 
	 */
	public long remaining(final long elapsed);
	
}
