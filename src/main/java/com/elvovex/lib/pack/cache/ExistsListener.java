/*
 * Turns a directory count into a yes/no answer. The count from listDirectories becomes
 * Boolean.TRUE when it is at least 1, and FALSE when it is null or below 1; for example, 0 gives
 * FALSE. Errors pass through unchanged.
 */
package com.elvovex.lib.pack.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;

class ExistsListener implements Callback {

	final PackCache pack;
	final Callback callback;
	
	ExistsListener(PackCache pack, Callback callback) {
		this.pack = pack;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {
		onExists((Long)result);
	}

	@Override
	public void onProgress(float progress) {
		// no event
	}
	
	public void onExists(Long directories) {
		callback.onSuccess(directories != null && directories.longValue() >= 1L ? Boolean.TRUE : Boolean.FALSE);
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}

}
