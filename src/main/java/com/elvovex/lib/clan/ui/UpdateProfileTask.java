/*
 * First stage of a profile update, run when the address update finishes. It tells the editor's
 * listener about the change, then asks the account service to store the options with a
 * ProfileUpdatedTask. The updating notice stays open across both stages and is closed here only on
 * error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

class UpdateProfileTask extends ThreadedListener {
	final EditorCommandListener owner;
	final MailAddress profile;
	final MailBox options;
	final TextField progress;

	UpdateProfileTask(final EditorCommandListener owner, final MailAddress profile, final MailBox options, final TextField progress) {
		this.owner = owner;
		this.profile = profile;
		this.options = options;
		this.progress = progress;
	}

	@Override
	public void doDone() {
		// The listener hears of the change here and again from ProfileUpdatedTask once the options
		// are stored.
		owner.owner.listener.onProfileChanged(profile, options);
		// then store the options
		owner.owner.session.getConnection().getAccounts().updateOptions(new ProfileUpdatedTask(this), options);
	}
	
	@Override
	public void doProgress(float percentage) {
	}

	@Override
	public void doError(TaskException e) {
		progress.close();
		Ui.showError(e);
	}

}
