/*
 * Reports a task that yields no value. Its completion counts as one finished step in the loader,
 * an error counts as a failure, and interim progress is ignored.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.schedule.Listener;

@SuppressWarnings("rawtypes")
class ProgressCallback implements Listener {

	final ResourceLoader loader;

	ProgressCallback(ResourceLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onProgress(float completion) {
		// we don't report on interim progress!
	}

	@Override
	public void onDone() {
		loader.onStepComplete();
	}

	@Override
	public void onError(TaskException exception) {
		loader.addFailure(exception);
	}
	
}
