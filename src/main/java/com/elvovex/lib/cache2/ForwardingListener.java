/*
 * Adapts a Callback so that a successful value, which must be a CacheView, reaches the wrapped
 * callback as the result of CacheStatus.compute over the FLASH_SPEED_SHORT to SLOW_SPEED_MEDIUM
 * range, while progress and errors pass straight through.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.reward.SpeedClassifier;

final class ForwardingListener implements Callback {

	final Callback callback;

	ForwardingListener(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object value) {
		forward((CacheView) value);
	}
	
	@Override
	public void onProgress(float progress) {
		callback.onProgress(progress);
	}
	
	public void forward(CacheView result) {
		callback.onSuccess(CacheStatus.compute(result, SpeedClassifier.FLASH_SPEED_SHORT, SpeedClassifier.SLOW_SPEED_MEDIUM));
	}

	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
	
}
