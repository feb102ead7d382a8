package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

/**
 * Utility for repeating a call back. It repeats on error.
 */
public final class Repeater implements Callback {
	
	Scheduler scheduler;
	private Callback callback;
	private long count;	
	private long remaining;
	private long interval;
	
	// we don't allow public constructor as implementations can use static #start() instead
	private Repeater() {
		// not allowed as this is not for extension
	}

	/**
	 * count is the number of retries after the first attempt; 0 means errors are passed on
	 * immediately.
	 */
	public static void start(final Scheduler scheduler, final Callback callback, final long interval, final long count) {
		if (count < 0) {
			throw new RuntimeException("Count needs to be >= 0 (was " + count + ").");
		}

		// create & start one repeater
		Repeater repeater = new Repeater();
		repeater.scheduler = scheduler;
		repeater.callback = callback;
		repeater.count = count;
		repeater.remaining = count;
		repeater.interval = interval;
		scheduler.schedule(repeater);
	}
	
	public void onProgress(final float progress) {
		// Maps each attempt's progress into the overall range; with count 0 the single attempt's progress passes as is.
		callback.onProgress(count == 0 ? progress : (count - remaining)*progress/count);
	}

	public void onSuccess(Object value) {
		callback.onSuccess(value);
	}

	/**
	 * Each error uses up one retry and reschedules after interval; when none remain, the error
	 * goes to the wrapped callback.
	 */
	public void onError(TaskException exception) {
		// retry (within limits)...
		if (remaining > 0) {
			// log the error
			Log2.error("Error while running the callback-repeater.", exception);
			
			// decrease count
			remaining--;
			
			// and retry later
			Services.getScreen().schedule(new RepeatTask(this, interval));
			
		} else {
			callback.onError(exception);
		}
	}

}
