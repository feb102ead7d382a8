package com.elvovex.lib.boot.schedule;

/**
 * Levels of priorities.
 */
public enum Priority {
	/**
	 * Declaration order sets the ordinal used for picking tasks, so reordering changes which task
	 * runs first.
	 */
	MIN, STD, MAX;
}
