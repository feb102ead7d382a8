/*
 * Handles the report dialog's buttons: index 0 checks the description length and starts
 * submission, any other index closes the dialog. Submission opens a progress dialog and requests
 * the group's mailbox, and ReportSubmitCallback builds and sends the report.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.admin.access.AdminAccess;

/**
 * This handles the first select dialog when starting the 
 * report process.
 * 
 */
class ReportDialogListener implements SelectGroupListener {

	final ReportUserView owner;
	/**
	 * Untranslated reason keys in drop-down order, so the selected index picks its key.
	 */
	final String[] reasons;
	
	ReportDialogListener(ReportUserView owner, String[] reasons) {
		this.owner = owner;
		this.reasons = reasons;
	}

	@Override
	public void onSelect(int choice) {
		// Index 0 is Report and 1 is Cancel, in the label order ReportUserView gives the dialog.
		if (choice == 0) {
			// report user
			// (check minimum length)
			if (owner.descriptionField.getText().length() < 50) {
				// With 49 characters the message shows 50 and 49, nothing is sent, and the dialog
				// stays open for editing.
				String message = Messages.translateFormat("ReportingTextTooShortXYETC[i18n]: You need to enter a description with {0} characters in length or more. Your report is {1} characters long.",
				        50, owner.descriptionField.getText().length());
				Ui.showMessage(message);
			} else {
				// show progress and submit report
				final TextField progressDialog = TextField.create(Messages.translate("reporting[i18n]: reporting") + "...");
	            // The report dialog stays open while sending; ReportSentCallback closes it on
	            // success.
	            owner.session.getConnection().getMailboxes().forMember(owner.group).sendReport(new ReportSubmitCallback(this, progressDialog), AdminAccess.CREW_AUDIT);
			}
		} else {
			// cancel
			owner.reportDialog.close();
		}
	}
	
	@Override
    public void update() {
		// nothing
    }
	
}
