/*
 * Handles the server reply to the admin request that RejectBundleTask sends once the rejection
 * upload is done. On success it closes the progress field and the action list, raises the panel
 * listener's delete event and shows a removal dialog. On error it closes only the progress field.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.mail.MailboxCache;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class RejectBundleCallback extends ThreadedCallback {
	
	final RejectBundleTask task;
	
	RejectBundleCallback(RejectBundleTask task) {
		super();
		this.task = task;
	}

	@Override
	public void doSuccess(Object result) {
		MailboxCache json = (MailboxCache) result; 

		// complete...
		onRejected(json);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore...
	}	
	
	public void onRejected(MailboxCache json) {
		task.progress.close();
		task.listener.panel.actionList.close();
		// When the listener is the relay set by BundleActionDialog, this reaches the handler's
		// onReject.
		task.listener.panel.listener.onDeleteAction();
		
		// show info...
		Ui.showDialog(MessageType.SUCCESS, Messages.translate("Rejected[i18n]: Rejected"), Messages.translate("RejectedInfoETC[i18n]: The map has been removed from the system."));
	}

	@Override
	public void doError(TaskException e) {
		task.progress.close();
		Ui.showError(e);
	}
	
}
