/*
 * Logs how the asynchronous text write that StepTask starts when a round is saved ended: the file
 * path on success, or the error on failure. Progress reports are ignored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class TrainingSaveListener implements Listener  {

	final StepTask owner;
	final Handle file;
	
	TrainingSaveListener(StepTask owner, Handle file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void onProgress(float fraction) {
	}

	@Override
	public void onDone() {
		Log2.info("Training data saved to " + file.getPath2());
	}

	@Override
	public void onError(TaskException e) {
		Log2.error("Error saving training data.", e);
	}
}
