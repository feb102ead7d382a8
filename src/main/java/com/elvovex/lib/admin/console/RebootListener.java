/*
 * Result listener for one reboot row. onConfirm makes the filter the row's list selection, and
 * onCancel removes the row's container from the reboot page content.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;

class RebootListener implements ResultListener {
	final RebootRunner runner;
	RebootListener(final RebootRunner runner) {
		this.runner = runner;
	}

	@Override
	public void onConfirm(MailFilter peer) {
		this.runner.dialog.setSelected(peer);
	}

	@Override
	public void onCancel(MailFilter peer) {
		this.runner.rebootPage.content.remove(this.runner.container);
	}

}
