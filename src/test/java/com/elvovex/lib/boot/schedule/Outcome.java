package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;

/** What a callback or listener was told, for the tests: the value or the error it ended with. */
public final class Outcome implements Callback, Listener {
	public volatile Object value;
	public volatile TaskException error;
	/** A value, done or an error came. */
	public volatile boolean done;
	/** How often it was told it is done. */
	public volatile int doneCalls;

	public void onSuccess(Object result) { value = result; done = true; }
	public void onDone() { doneCalls++; done = true; }
	public void onProgress(float progress) { }
	public void onError(TaskException exception) { error = exception; done = true; }
}
