/*
 * Handles the editor dialog's buttons: command 0 reads the edited address and options from the
 * form, shows an updating notice and asks the account service to update the profile through an
 * UpdateProfileTask; command 1 closes the dialog, and other commands do nothing.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

class EditorCommandListener implements SelectGroupListener {
	final DefaultProfileEditor owner;

	EditorCommandListener(final DefaultProfileEditor owner) {
		this.owner = owner;
	}

	@Override
	public void update() {
	}

	@Override
	public void onSelect(int command) {
		if (command == 0) {
			// update
			MailAddress profile = owner.editorForm.getProfile();
			MailBox options = owner.editorForm.getDetails();
			TextField progress = TextField.create(Messages.translate("updatingDOT[i18n]: updating..."));
			// The progress notice goes with the task chain, which closes it on error or after the
			// options are stored.
			owner.session.getConnection().getAccounts().updateProfile(new UpdateProfileTask(this, profile, options, progress), profile);
		} else if (command == 1) {
			// cancel
			owner.updateDialog.close();
		}
	}

}
