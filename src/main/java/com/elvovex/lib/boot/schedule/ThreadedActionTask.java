/*
 * Zero-delay task that calls a ThreadedAction's doRun when executed.
 */
package com.elvovex.lib.boot.schedule;

class ThreadedActionTask extends DelayedTask {

	final ThreadedAction action;

	ThreadedActionTask(final ThreadedAction owner) {
		super();
		this.action = owner;
	}

	public void run() {
		action.doRun();
	}

}
