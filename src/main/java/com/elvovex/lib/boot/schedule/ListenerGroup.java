/*
 * Fans each listener event out to every wrapped listener in array order; a throwing listener stops
 * the loop before later ones.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;

public final class ListenerGroup implements Listener {
	
	private Listener listeners[];
	
	/**
	 * Stores the varargs array as given; an empty group ignores every event.
	 */
	public ListenerGroup(final Listener... listeners) {
		this.listeners = listeners;
	}
	
	public final void onProgress(float progress) {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onProgress(progress);
		}
	}
	
	public final void onDone() {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onDone();
		}
	}

	public final void onError(TaskException exception) {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onError(exception);
		}
	}

}
