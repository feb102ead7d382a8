/*
 * Handles the end of the approve-all task started by ApproveAllAction. On success it closes the
 * progress field, adds an undo-log entry when a current Components exists, and rebuilds the
 * submission rows from the action's store and cache. On failure it closes the field and shows the
 * error.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;

class AcceptCallback extends ThreadedListener {

	final ApproveAllAction action;
	final TextField progress;
	
	AcceptCallback(ApproveAllAction action, TextField progress) {
		this.action = action;
		this.progress = progress;
	}
	
	@Override
	public void doProgress(float value) {
		// ignore		
	}

	@Override
	public void doDone() {
		// close progress window...
		progress.close();

		// undo manager log...
		Components app = SettingsHolder.getCurrent();
		// SettingsHolder.getCurrent() may return null, and the log entry is skipped in that case.
		if (app != null) {
			app.getUndoManager().getLog().add("Translations Accepted");
		}
		
		// we're done!!! refresh table...
		action.owner.addSubmissionRows(action.store, action.cache);		
	}
		
	@Override
	public void doError(TaskException exception) {
		// close progress window...
		progress.close();

		// show error...
		Ui.showError(exception);
	}
	
}
