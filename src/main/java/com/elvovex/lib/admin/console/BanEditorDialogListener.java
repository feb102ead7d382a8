/*
 * Relays page confirm and cancel results to the launcher's current result listener, read at each
 * call; results are dropped while it is null.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;

class BanEditorDialogListener implements ReportListener {
	final BanEditorDialogLauncher owner;

	BanEditorDialogListener(BanEditorDialogLauncher owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(MailFilter ban) {
		if (owner.listener != null) {
			owner.listener.onConfirm(ban);
		}
	}

	@Override
	public void onCancel(MailFilter ban) {
		if (owner.listener != null) {
			owner.listener.onCancel(ban);
		}
	}

}
