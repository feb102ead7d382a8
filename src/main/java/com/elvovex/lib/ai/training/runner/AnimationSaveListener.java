/*
 * Logs how the asynchronous GIF write started by AnimationTask ended: the saved file's path on
 * success, or the error on failure. Progress reports are ignored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class AnimationSaveListener implements Listener  {

	final AnimationTask owner;
	final Handle file;
	
	AnimationSaveListener(AnimationTask owner, Handle file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void onProgress(float fraction) {
	}

	@Override
	public void onDone() {
		Log2.info("Animation saved to " + file.getPath2());
	}

	@Override
	public void onError(TaskException e) {
		Log2.error("Error saving animation.", e);
	}
}
