/*
 * Zero-delay task that passes its stored progress value to ThreadedListener.doProgress when run,
 * for render-thread delivery.
 */
package com.elvovex.lib.boot.schedule;

class ThreadedProgressTask extends DelayedTask {

	final ThreadedListener listener;
	final float value;

	ThreadedProgressTask(final ThreadedListener owner, final float value) {
		super();
		this.listener = owner;
		this.value = value;
	}

	public void run() {
		listener.doProgress(value);
	}

}
