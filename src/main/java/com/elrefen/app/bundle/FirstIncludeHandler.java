/*
 * Callback wrapper that validates the loaded world data before passing it on to the wrapped
 * callback. Both load errors and validation failures go to the wrapped callback's onError, and
 * progress reports are dropped.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

final class FirstIncludeHandler implements Callback {

	final Callback callback;
	
	FirstIncludeHandler(Callback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
	
	@Override
	public void onSuccess(Object result) {
		applyMap((WorldData)result);
	}

	public void applyMap(WorldData worldData) {
		try {
			worldData.validate();
			callback.onSuccess(worldData);
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
}
