/*
 * Two-state task status; getValues returns one cached values() array, not a fresh copy.
 */
package com.elvovex.lib.ui.widget2;

public enum TaskState {
	
	DONE, NONE;
	
	private static final TaskState[] VALUES = TaskState.values();
	public static TaskState[] getValues() {
		return VALUES;
	}
	
}
