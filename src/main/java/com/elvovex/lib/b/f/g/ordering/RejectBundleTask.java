/*
 * Listens to the rejection upload submitted with the account's user and realm. On completion it
 * sends an admin request about the bundle's owner over the current connection. If the upload
 * fails, it closes the progress field and shows the error.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class RejectBundleTask extends ThreadedListener {
	
	final BundleApprovalActionListener listener;
	final TextField progress;
	
	RejectBundleTask(BundleApprovalActionListener listener, TextField progress) {
		super();
		this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void doProgress(float progress) {
		// ignore...
	}

	@Override
	public void doDone() {
		// complete...
		SettingsHolder.getCurrent().getConnection().getAdmin().forMember(AdminAccess.crewEnd).send(new RejectBundleCallback(this), listener.panel.info.getOwner());		
	}

	@Override
	public void doError(TaskException e) {
		progress.close();		
		Ui.showError(e);
	}
	
}
