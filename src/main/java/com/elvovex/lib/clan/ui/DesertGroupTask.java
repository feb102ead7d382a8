/*
 * Listener for the setRole call that LeaveConfirmation makes with a null role. It closes the
 * progress field on both outcomes. On success it runs the panel's listener and shows a "Group
 * Deserted" status message; on failure it shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;

/**
 * Handles the actual desert group (by writing null role to server).
 */
class DesertGroupTask extends ThreadedListener {
	
	final LeaveConfirmation confirmation;
	final TextField progress;
	
	DesertGroupTask(LeaveConfirmation confirmation, TextField progress) {
		this.confirmation = confirmation;
		this.progress = progress;
	}

	@Override
	public void doProgress(float progress) {
		// ignore
	}

	@Override
	public void doDone() {
		// Closed first on both paths, so the field is gone whichever way the request ends.
		progress.close();
		confirmation.leaveAction.screen.listener.run();
		confirmation.leaveAction.screen.session.getScreen().getStatusBar().showMessage(Messages.translate("GroupDeserted[i18n]: Group Deserted"));
	}

	@Override
	public void doError(TaskException error) {
		progress.close();
		Ui.showError(error);
	}
}
