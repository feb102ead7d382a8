/*
 * Zero-delay task that passes its stored exception to ThreadedCallback.doError when run, so errors
 * can be posted to the render thread.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;

class ErrorTask extends DelayedTask {

	final ThreadedCallback callback;
	final TaskException exception;

	ErrorTask(final ThreadedCallback owner, final TaskException exception) {
		super();
		this.callback = owner;
		this.exception = exception;
	}

	public void run() {
		callback.doError(exception);
	}

}
