package com.elvovex.lib.a.task;

/**
 * Captures the single result of a
 * {@link com.elvovex.lib.boot.schedule.Callback}. The captured
 * value, or the captured failure, is then available via {@link #get()}.
 * A result may be set only once per instance.
 */
public final class ResultHolder implements com.elvovex.lib.boot.schedule.Callback {
	
	public static ResultHolder create() {
		return new ResultHolder();
	}
	
	private ResultHolder() {
		reset();
	}
	
	
	/**
	 * Clears the result so the holder can be used again. It is not synchronized, unlike the other
	 * accessors.
	 */
	public void reset() {
		value = null;
		ready = false;
		failure = null;
	}

	
	private Object value;
	private boolean ready;
	private TaskException failure;
	
	/**
	 * Throws "Value not ready." before completion, rethrows a captured failure, and otherwise
	 * returns the value, which may be null.
	 */
	public synchronized Object get() throws TaskException {
		if (!ready) {
			throw new TaskException("Value not ready.");
		} else if (failure != null) {
			throw failure;
		} else {
			return value;
		}
	}
	
	@Override
	public synchronized void onProgress(float completion) {
	}

	@Override
	public synchronized void onSuccess(Object value) {
		if (ready) {
			throw new RuntimeException("Coding error: value already obtained.");
		} else {
			this.ready = true;
			this.value = value;
		}
	}

	@Override
	public synchronized void onError(TaskException failure) {
		if (ready) {
			throw new RuntimeException("Coding error: value already obtained.");
		} else {
			this.ready = true;
			this.failure = failure;
		}
	}

}
