package com.elvovex.lib.mail;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Once the failed load is reported for a sync (or that report fails too), hands the load's error
 * on to the caller.
 */
class PostsErrorCallback extends ThreadedCallback {

	final PostsCallback parent;
	final TaskException error;

	PostsErrorCallback(PostsCallback parent, TaskException error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doSuccess(Object value) {
		parent.callback.onError(error);
	}

	@Override
	public void doError(TaskException e) {
		parent.callback.onError(error);
	}

}
