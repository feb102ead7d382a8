/*
 * Handles the report dialog's two buttons: index 0 (Report) checks the description length and
 * submits through the admin connection, and any other index closes the dialog.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroupListener;

class ReportButtonListener implements SelectGroupListener {
	
	final ReportGameDialog dialog;
	final String[] reasonNames;
	
	ReportButtonListener(ReportGameDialog dialog, String[] reasonNames) {
		this.dialog = dialog;
		this.reasonNames = reasonNames;
	}

	@Override
	public void update() {
	}
	
	@Override
	public void onSelect(int index) {
		if (index == 0) {
			// verify there is enough text
			final int MINIMUM_CHARACTERS = 50;
			// Example: a 30-character description shows the message filled with 50 and 30 and
			// leaves the dialog open. Otherwise a "reporting..." field is created and handed to
			// ReportSubmitCallback, which closes it when the send ends.
			if (dialog.description.getDisplayText().length() < MINIMUM_CHARACTERS) {
				Ui.showMessage(Messages.translateFormat("ReportingTextTooShortXYETC[i18n]: You need to enter a description with {0} characters in length or more. Your report is {1} characters long.", MINIMUM_CHARACTERS, dialog.description.getDisplayText().length()));
				
			} else {
				// notify user of sending
				final TextField dialog2 = TextField.create(Messages.translate("reporting[i18n]: reporting")+"...");
				
				// check if sending was successful
				dialog.game.getConnection().getAdmin().forMember(dialog.player).send(new ReportSubmitCallback(this, dialog2), AdminAccess.crewEnd);
			}
			
		} else {
			dialog.topic.close();
		}
	}
	
}
