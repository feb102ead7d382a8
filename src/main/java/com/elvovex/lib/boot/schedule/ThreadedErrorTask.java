/*
 * Zero-delay task that passes its stored exception to ThreadedListener.doError when run, so errors
 * reach the render thread.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;

class ThreadedErrorTask extends DelayedTask {

	final ThreadedListener listener;
	final TaskException exception;

	ThreadedErrorTask(final ThreadedListener owner, final TaskException exception) {
		super();
		this.listener = owner;
		this.exception = exception;
	}

	public void run() {
		listener.doError(exception);
	}

}
