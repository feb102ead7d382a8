package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.service.news.key.Binding;
import com.elvovex.lib.service.news.key.SuidKey;

/**
 * Turns a Binding result into a SuidKey for the caller. A null binding passes on as a null marker.
 */
class MarkerKeyCallback implements Callback {

	final WallService service;
	final Callback callback;
	
	MarkerKeyCallback(WallService service, Callback callback) {
		this.service = service;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {
		onBinding((Binding)result);
	}
	
	@Override
	public void onProgress(float p) {
		// IGNORE.
	}
	
	public void onBinding(Binding result) {
		// translate to a key:
		SuidKey marker = (result != null ? result.toKey() : null);
		callback.onSuccess(marker);
	}
	
	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
	
}
