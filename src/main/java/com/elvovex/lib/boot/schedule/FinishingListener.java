package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;

/**
 * Convenience listener taking an action to be executed upon completion 
 * or error.
 */
public final class FinishingListener implements Listener {
	
	private Action action;
	
	public FinishingListener(final Action action) {
		this.action = action;
	}
	
	public void onProgress(float progress) {
		// no reporting besides done or error
	}
	
	/**
	 * The action runs exactly once per completion, on done or on error alike.
	 */
	public void onDone() {
		action.run();
	}

	/**
	 * Errors are logged at debug level, then treated like completion.
	 */
	public void onError(TaskException exception) {
		Log2.debug("Error Encountered.", exception);
		action.run();
	}

}
