package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

/**
 * Relays load progress, success and failure back to the loading scene.
 */
class LoadingFinishCallback implements Callback<Scene> {

	final LoadingFadeTask task;

	LoadingFinishCallback(LoadingFadeTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(float progress) {
		// Only stores the value; the progress bar picks it up on its next update.
		task.listener.scene.progress = progress;
	}

	@Override
	public void onSuccess(Scene result) {
		// when finished loading, move on to the loaded scene
		task.listener.scene.changeScene(result);	
	}

	@Override
	public void onError(TaskException error) {
		// report the error and give the user the option to retry
		task.listener.scene.showLoadError(error);
	}

}
