/*
 * Task that, once its interval elapses, reschedules the repeater on its scheduler for another
 * attempt.
 */
package com.elvovex.lib.boot.schedule;

class RepeatTask extends DelayedTask {
	
	final Repeater repeater;

	RepeatTask(final Repeater repeater, long interval) {
		super(interval);
		this.repeater = repeater;
	}

	public void run() {
		repeater.scheduler.schedule(repeater);
	}

}
