package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.online.social.board.Binding;
import com.elvovex.lib.online.social.board.Key;

/**
 * Turns a Binding result into a Key for the caller. A null binding passes on as a null marker.
 */
class ResultCallback2 implements Callback {

	final WallService service;
	final Callback callback;
	
	ResultCallback2(WallService service, Callback callback) {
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
		Key marker = (result != null ? result.toKey() : null);
		callback.onSuccess(marker);
	}
	
	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
	
}
