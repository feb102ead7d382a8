/*
 * Completion listener that LoadScene.create registers on its ResourceLoader with one background
 * holder, whichever image the high-definition check chose. When the task reports done, it wraps
 * that image in a new LoadScene, stores it in create's result holder, then calls onSuccess. Errors
 * go to onError, and progress is ignored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;

final class LoadSceneLoader implements Listener {
	final ValueHolder resultNode;
	final ValueHolder backgroundNode;
	final Callback listener;
	
	/* default */ LoadSceneLoader(ValueHolder resultNode, ValueHolder backgroundNode,
			Callback listener) {
		this.resultNode = resultNode;
		this.backgroundNode = backgroundNode;
		this.listener = listener;
	}
	
	@Override
	public void onProgress(float percentage) {
		// no feedback on progress yet
	}

	@Override
	public void onDone() {
		// store result
		resultNode.value = new LoadScene();
		((LoadScene)resultNode.value).background = (Scalable)backgroundNode.value;
		
		// success!
		listener.onSuccess(resultNode.value);
	}

	@Override
	public void onError(TaskException exception) {
		// pass error on
		listener.onError(exception);
	}
}
