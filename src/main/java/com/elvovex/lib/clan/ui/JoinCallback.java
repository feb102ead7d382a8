/*
 * Receives the outcome of a join request. Both outcomes close the wait field, and an error is
 * shown through Ui.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.UserType;

class JoinCallback extends ThreadedListener {
	
	final JoinAction parent;
	final TextField waitDialog;
	final MandateDialog joinTarget;
	
	JoinCallback(JoinAction parent, TextField waitDialog, MandateDialog joinTarget) {
		this.parent = parent;
		this.waitDialog = waitDialog;
		this.joinTarget = joinTarget;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
        waitDialog.close();
        // The dialog that made the selection is reloaded after success.
        joinTarget.reload();

	    // reload the join requests
	    UserType userType = parent.owner.userType;
	    // Clearing userType defeats the same-type check in showJoinRequests, so the pending
	    // requests load again for the saved type.
	    parent.owner.userType = null;
	    parent.owner.showJoinRequests(userType);
        
	    // show message
        parent.owner.user.getUndoManager().getNotifier().show(Messages.translate("MembershipRequested[i18n]: Membership Requested"));
	}

	@Override
	public void doError(TaskException exception) {
	    waitDialog.close();
        Ui.showError(exception);
	}

}
