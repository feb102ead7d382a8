/*
 * Fans each callback event out to every wrapped callback in array order, so one request can notify
 * several receivers; a throwing callback stops the loop before later ones.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;

public final class CallbackGroup implements Callback {
	
	private Callback callbacks[];
	
	/**
	 * Stores the varargs array as given; an empty group ignores every event.
	 */
	public CallbackGroup(final Callback... callbacks) {
		this.callbacks = callbacks;
	}
	
	public final void onProgress(float progress) {
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].onProgress(progress);
		}
	}
	
	public final void onSuccess(Object value) {
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].onSuccess(value);
		}
	}

	public final void onError(TaskException exception) {
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].onError(exception);
		}
	}

}
