/*
 * Keeps a list of entries, each instance guarded by its own lock; resetShared runs under the
 * class-wide lock.
 */
package com.elvovex.lib.calendar.schedule;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleCache {

	private static ScheduleCache instance;
	private static final Object LOCK = new Object();
	
	private List entries = new ArrayList();
	
	private Object lock = new Object();
	
	public ScheduleCache() {
		// nothing...
	}
	
	public static void resetShared() {
		synchronized (LOCK) {
			if (instance != null) {
				// Emptied before the reference is dropped, so anyone still holding the old
				// instance sees no entries.
				instance.clearEntries();
				instance = null;
			}
		}
	}
	
	public void clearEntries() {
		synchronized (lock) {
			entries.clear();
		}
	}
	
}
