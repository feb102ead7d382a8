/*
 * Receives the outcome of rejecting one translation: success and failure both refresh the progress
 * field first, then success posts a rejection notice and rebuilds the submission rows while
 * failure shows the error.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.account.avatar.ScreenPanel;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Task doing the actual work.
 */
class RejectTranslationCallback extends ThreadedListener {

	final RejectTranslationRequest owner;
	final TextField progress;
	
	RejectTranslationCallback(RejectTranslationRequest owner, TextField progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		this.progress.refresh();
		Components bundle = SettingsHolder.getCurrent();
		// With no current bundle the notice is skipped, but the rows are still rebuilt.
		if (bundle != null) {
			AccountController undoManager = bundle.getUndoManager();
			ScreenPanel manager = undoManager.getManager();
			manager.post("Translation Rejected");
		}
		// Goes through the request to its ManageSubmissions, reusing the same service and view the
		// rejection ran against.
		this.owner.owner.addSubmissionRows(this.owner.service, this.owner.view);
	}

	@Override
	public void doError(TaskException exception) {
		this.progress.refresh();
		Ui.showError(exception);
	}
	
}
