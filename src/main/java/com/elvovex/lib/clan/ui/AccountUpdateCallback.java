package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.account.access.MailBox;

/**
 * This callback continues a profile update after the account
 * has been updated. A status message is shown at the end or
 * the error is shown, and the dialog is closed.
 * 
 */
class AccountUpdateCallback extends ThreadedListener {

	/**
	 * Reached through owner.owner for the session, the listener and the outer update dialog; only
	 * the field owner is read directly.
	 */
	final UpdateDialogListener owner;
	final MailBox account;
	/**
	 * Progress dialog for this update chain; every success and error path closes it.
	 */
	final TextField dialog;
	
	AccountUpdateCallback(UpdateDialogListener owner, MailBox account, TextField dialog) {
		this.owner = owner;
		this.account = account;
    	this.dialog = dialog;
	}

	@Override
	public void doProgress(float percentage) {
		// nothing here, progress dialog already taking care of this
	}

	@Override
	public void doDone() {
		// ok, update the account now
        owner.owner.components.getConnection().getMembers().updateAccount(new ProfileConfirmationStep(this), account);
	}

	@Override
	public void doError(TaskException error) {
		// Any failure here ends the chain: the progress dialog closes and the outer update dialog
		// stays open.
		onAccountError(error);
	}

	/**
	 * Single success exit of the chain, reached either after both confirmations or when they are
	 * skipped.
	 */
	final void onAccountUpdated() {
		// close the dialog
	    dialog.close();
		
		// notify user of completion
		owner.owner.components.getUi().getStatusBar().showMessage(Messages.translate("AccountUpdated[i18n]: Account Updated"));
	    
	    // callback to listener
	    owner.owner.listener.onSaved();
	    
	    // close update dialog
	    owner.owner.dialog.close();
	}

	/**
	 * Shared failure exit for every step of the chain; it never notifies the listener.
	 */
	final void onAccountError(TaskException error) {
		// close the dialog
		dialog.close();
		
		// and show error
		Ui.showError(error);
	}
	
}
