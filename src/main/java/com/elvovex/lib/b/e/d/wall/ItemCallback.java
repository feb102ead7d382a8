/*
 * Chains the two steps of a count load. The marker that WallService.loadMarker delivers is passed
 * to loadLatest for the same key, whose result goes straight to the wrapped callback; an error
 * skips the second step.
 */
package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.service.news.key.SuidKey;

class ItemCallback implements Callback {

	final WallService service;
	final Callback callback;
	final Keyable key;
	
	ItemCallback(WallService service, Callback callback, Keyable key) {
		this.service = service;
		this.callback = callback;
		this.key = key;
	}
	
	@Override
	public void onSuccess(Object result) {
		onMarker((SuidKey)result);
	}
	
	@Override
	public void onProgress(float p) {
		// IGNORE.
	}
	
	public void onMarker(SuidKey marker) {
		service.loadLatest(callback, key, marker);
	}
	
	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
	
}
