/*
 * Reports one task started by the loader's newCallback. A success value is first put into the
 * optional holder, then counted as a result; an error is counted as a failure.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.schedule.Callback;

class ObjectLoadCallback implements Callback {

	final ResourceLoader loader;
	final SettableValueHolder listener;
	
	ObjectLoadCallback(ResourceLoader loader, SettableValueHolder listener) {
		this.loader = loader;
		this.listener = listener;
	}
	
	@Override
	public void onProgress(float completion) {
	}

	@Override
	public void onSuccess(Object value) {
		if (listener != null) {
			listener.setValue(value);
		}
		loader.addResult(value);
	}

	@Override
	public void onError(TaskException exception) {
		loader.addFailure(exception);
	}

}
