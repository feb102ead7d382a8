/*
 * Handles the server reply to the admin request that ApproveBundleTask sends once an approval
 * upload is done. On success it closes the progress field and the action list, raises the panel
 * listener's delete event and shows a success dialog. On error it closes only the progress field
 * and shows the error.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class ApproveBundleCallback extends ThreadedCallback {
	
	final ApproveBundleTask task;
	
	ApproveBundleCallback(ApproveBundleTask task) {
		super();
		this.task = task;
	}

	@Override
	public void doSuccess(Object result) {
		MailboxCache json = (MailboxCache) result; 

		// complete...
		onApproved(json);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore...
	}	

	public void onApproved(MailboxCache json) {
		task.progress.close();
		task.listener.panel.actionList.close();
		// When the listener is the BundleActionRelay that BundleActionDialog installs, this
		// reaches the handler's onReject.
		task.listener.panel.listener.onDeleteAction();

		// show info...
		Ui.showDialog(MessageType.SUCCESS, Messages.translate("Approved[i18n]: Approved"), Messages.translate("ApprovedInfoETC[i18n]: The map has been successfully approved and can now be downloaded by everyone."));
	}

	@Override
	public void doError(TaskException e) {
		task.progress.close();
		Ui.showError(e);
	}
	
}
