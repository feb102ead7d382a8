/*
 * Carries out a choice from the approval panel's list by index. Indices 0 and 3 close the list and
 * raise the panel listener's approve or delete event. Indices 1 and 2 open a progress field and
 * submit the bundle with the account's user and realm. Those two leave the list open until their
 * task or callback closes it.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Status;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;

class BundleApprovalActionListener implements SelectGroupListener {
	
	final BundleApprovalPanel panel;

	BundleApprovalActionListener(BundleApprovalPanel listener) {
		this.panel = listener;
	}

	@Override
	public void onSelect(int position) {		
		// Indices follow the item order set in BundleApprovalPanel: Inspect, Approve, Reject,
		// Delete; any other index is ignored.
		if (position == 0) {
			panel.actionList.close();
			panel.listener.onApproveAction();
			
		} else if (position == 1) {
			TextField progress = TextField.create(Messages.translate("approvingDOT[i18n]: approving..."));
			panel.bundle.submitSheet(new ApproveBundleTask(this, progress), panel.info.getUser(), panel.info.getRealm(), Status.ENABLED_ACTIVE);
			
		} else  if (position == 2) {
			TextField progress = TextField.create(Messages.translate("rejectingDOT[i18n]: rejecting..."));
			panel.bundle.submitBasic(new RejectBundleTask(this, progress), panel.info.getUser(), panel.info.getRealm());
			
		} else if (position == 3) {
			panel.actionList.close();
			panel.listener.onDeleteAction();
		}		
	}

	@Override
	public void update() {
		// ignore...
	}

}
