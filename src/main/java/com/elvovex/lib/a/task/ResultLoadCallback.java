/*
 * Completes one load started through the loader. The value goes into the holder before the loader
 * counts it, so the holder is already filled when the loader's listener learns that every load is
 * done.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;

class ResultLoadCallback implements Callback {

	final ResourceLoader loader;
	final ValueHolder result;
	final Data resource;
	
	ResultLoadCallback(ResourceLoader loader, ValueHolder result, Data resource) {
		this.loader = loader;
		this.result = result;
		this.resource = resource;
	}
	
	@Override
	public void onProgress(float completion) {
	}

	@Override
	public void onSuccess(Object value) {
		result.value = value;
		loader.addResult(value);
	}

	@Override
	public void onError(TaskException exception) {
		loader.addFailure(new TaskException(exception, "Error loading " + resource));
	}

}
