/*
 * Completion listener that EditHudScene.create registers on its ResourceLoader, holding the three
 * image holders it queued. When the task reports done, it builds the EditHudScene from them and
 * hands it to the callback. Errors pass straight through, and progress is ignored.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;

final class EditHudLoader implements Listener {
	final ValueHolder resultNode;
	final ValueHolder mainNode;
	final ValueHolder menuNode;
	final ValueHolder iconsNode;
	final Callback listener;
	
	/* default */ EditHudLoader(ValueHolder resultNode, ValueHolder mainNode, ValueHolder menuNode, ValueHolder iconsNode,
			Callback listener) {
		this.resultNode = resultNode;
		this.mainNode = mainNode;
		this.menuNode = menuNode;
		this.iconsNode = iconsNode;
		this.listener = listener;
	}
	
	@Override
	public void onProgress(float percentage) {
		// no feedback on progress yet
	}

	/**
	 * The scene goes into resultNode before onSuccess, so the holder that create returned and the
	 * callback see the same object.
	 */
	@Override
	public void onDone() {
		// store result
		resultNode.value = new EditHudScene();
		((EditHudScene)resultNode.value).mainPanel = (Scalable)mainNode.value;
		((EditHudScene)resultNode.value).menuPanel = (Scalable)menuNode.value;
		((EditHudScene)resultNode.value).iconPanel = (Scalable)iconsNode.value;
		
		// success!
		listener.onSuccess(resultNode.value);
	}

	@Override
	public void onError(TaskException exception) {
		// pass error on
		listener.onError(exception);
	}
}
