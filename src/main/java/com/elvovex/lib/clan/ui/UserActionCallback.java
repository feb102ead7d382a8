/*
 * Completion handler for a role change started by UserActionListener. On success or failure it
 * first closes the progress field shown during the request. It then either posts a notice through
 * the connection's undo-manager notifier or shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.auth.key.Role;

class UserActionCallback extends ThreadedListener {
	
	final UserActionListener parent;
	final TextField progress;
	final Role role;
	
	UserActionCallback(UserActionListener parent, TextField progress, Role role) {
		this.parent = parent;
		this.progress = progress;
		this.role = role;
	}
	
	@Override
	public void doProgress(float progressValue) {
		// not currently handled
	}

	@Override
	public void doDone() {
		progress.close();
		// A null role means the request removed the user, so the notice says removed instead of
		// updated.
		parent.adapter.controller.connection.getUndoManager().getNotifier().showMessage(Messages.translate(role == null ? "UserRemoved[i18n]: User Removed" : "UserUpdated[i18n]: User Updated"));
	}
	
	@Override
	public void doError(TaskException e) {
		progress.close();
		Ui.showError(e);
	}

}
