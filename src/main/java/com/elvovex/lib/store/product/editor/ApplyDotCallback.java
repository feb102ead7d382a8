/*
 * Handles the outcome of the store grant started by ApplyDotAction. Either way it closes the
 * progress text first. On success it signals completion through the owner screen's listener;
 * otherwise it shows the error.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class ApplyDotCallback extends ThreadedListener {

	final ApplyDotAction parent;
	final TextField progress;
	
	ApplyDotCallback(final ApplyDotAction parent, TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}
	
	@Override
	public void doProgress(float f) {
		// no progress
	}

	@Override
	public void doDone() {
		progress.close();
		parent.owner.screen.listener.onComplete();
	}

	@Override
	public void doError(TaskException error) {
		progress.close();
		// Failure never reaches the completion listener; only the error is shown.
		Ui.showError(error);
	}

}
