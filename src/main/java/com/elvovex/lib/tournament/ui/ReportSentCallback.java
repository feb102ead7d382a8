/*
 * Final step of a report send: when done, it closes the waiting field, shows "Report Sent" and
 * closes the report dialog. On error it closes the waiting field and shows the error, leaving the
 * dialog open.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

class ReportSentCallback extends ThreadedListener {
	
	final ReportSubmitCallback parent;
	
	ReportSentCallback(ReportSubmitCallback parent) {
		this.parent = parent;
	}

	@Override
	public void doProgress(float progress) {
	}
	
	@Override
	public void doDone() {
		// close the wait
		parent.dialog.close();
		
		parent.parent.dialog.game.getUndoManager().getMessages().show(Messages.translate("ReportSent[i18n]: Report Sent"));
		
		// close report dialog
		parent.parent.dialog.topic.close();
	}

	@Override
	public void doError(TaskException exception) {
		// close the wait
		parent.dialog.close();
		
		// show error message
		Ui.showError(exception);
	}
	
}
