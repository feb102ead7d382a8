/*
 * Zero-delay task that calls ThreadedListener.doDone when run, letting completion be posted to the
 * render thread.
 */
package com.elvovex.lib.boot.schedule;

class ThreadedDoneTask extends DelayedTask {

	final ThreadedListener listener;

	ThreadedDoneTask(final ThreadedListener owner) {
		super();
		this.listener = owner;
	}

	public void run() {
		listener.doDone();
	}

}
