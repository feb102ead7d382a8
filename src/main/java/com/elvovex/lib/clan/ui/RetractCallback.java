/*
 * Receives the outcome of a retract request. Both outcomes close the wait field first, and an
 * error is shown through Ui.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.UserType;

class RetractCallback extends ThreadedListener {
	
	final RetractAction parent;
	final TextField waitDialog;
	
	RetractCallback(RetractAction parent, TextField waitDialog) {
		this.parent = parent;
		this.waitDialog = waitDialog;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
	    waitDialog.close();
	    UserType userType = parent.owner.userType;
	    // Setting userType to null and then passing back the saved type forces showJoinRequests to
	    // reload, since it does nothing when the type is unchanged.
	    parent.owner.userType = null;
	    parent.owner.showJoinRequests(userType);
        parent.owner.user.getUndoManager().getNotifier().show(Messages.translate("RequestRetracted[i18n]: Request Retracted"));
	}

	@Override
	public void doError(TaskException exception) {
	    waitDialog.close();
        Ui.showError(exception);
	}

}
