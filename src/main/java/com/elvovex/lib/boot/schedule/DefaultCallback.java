/*
 * Backs Callback.NOOP: ignores progress and success values and only logs errors at debug level, so
 * failures stay visible.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;

final class DefaultCallback implements Callback {

	public void onProgress(float progress) {
		// default does nothing...
	}

	public void onSuccess(Object value) {
		// default does nothing...
	}

	public void onError(TaskException exception) {
		Log2.debug("Error Encountered.", exception);
	}

}
