/*
 * Zero-delay task that passes its stored progress value to ThreadedCallback.doProgress when run,
 * for render-thread delivery.
 */
package com.elvovex.lib.boot.schedule;

class ProgressTask extends DelayedTask {

	final ThreadedCallback callback;
	final float value;

	ProgressTask(final ThreadedCallback owner, final float value) {
		super();
		this.callback = owner;
		this.value = value;
	}

	public void run() {
		callback.doProgress(value);
	}

}
