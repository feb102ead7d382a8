/*
 * Delayed task that, when it runs, starts loading the scene's root content and passes progress and
 * outcome to a LoadingFinishCallback.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.schedule.DelayedTask;

class LoadingFadeTask extends DelayedTask {

	final LoadingFadeListener listener;

	LoadingFadeTask(LoadingFadeListener listener, long delay) {
		super(delay);
		this.listener = listener;
	}

	@Override
	public void run() {
		// load the content, reporting progress to the scene
		listener.scene.getRoot().load(new LoadingFinishCallback(this));
	}

}
