/*
 * Error action that retries loading by moving the scene on to a fresh state created by its root.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.ErrorAction;

class LoadingRetryAction
extends ErrorAction {

	final LoadingScene scene;

	LoadingRetryAction(LoadingScene scene) {
		this.scene = scene;
	}

	@Override
	public void perform() {
		scene.changeScene(scene.getRoot().createState());
	}
	
}
