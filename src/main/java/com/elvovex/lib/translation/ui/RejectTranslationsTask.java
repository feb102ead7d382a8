/*
 * Completion handler for rejecting all translations through RejectAllAction: both outcomes refresh
 * the progress field; success posts a notice when a bundle is current and rebuilds the submission
 * rows, while failure shows the error.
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
class RejectTranslationsTask extends ThreadedListener {

	final RejectAllAction owner;
	final TextField progress;
	
	RejectTranslationsTask(RejectAllAction owner, TextField progress) {
		this.owner = owner;
		this.progress = progress;
	}

	/**
	 * Progress updates are ignored; only completion and failure change the UI.
	 */
	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		this.progress.refresh();
		Components bundle = SettingsHolder.getCurrent();
		if (bundle != null) {
			AccountController undoManager = bundle.getUndoManager();
			ScreenPanel manager = undoManager.getManager();
			manager.post("Translations Rejected");
		}
		// Rebuilds the rows through the action's own owner, passing it the action's store and
		// cache.
		owner.owner.addSubmissionRows(this.owner.store, this.owner.cache);
	}

	@Override
	public void doError(TaskException exception) {
		this.progress.refresh();
		Ui.showError(exception);
	}
	
}
