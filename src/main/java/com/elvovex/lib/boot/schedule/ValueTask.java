/*
 * Zero-delay task that passes its stored success value to ThreadedCallback.doSuccess when run, for
 * render-thread delivery.
 */
package com.elvovex.lib.boot.schedule;

class ValueTask extends DelayedTask {
	
	final ThreadedCallback callback;
	final Object value;

	ValueTask(final ThreadedCallback owner, final Object value) {
		super();
		this.callback = owner;
		this.value = value;
	}

	public void run() {
		callback.doSuccess(value);
	}

}
