package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

/**
 * This is the callback to handle the report having been sent and for any subsequent actions.
 * 
 */
class ReportSentCallback extends ThreadedListener {

	/**
	 * Reaches the report view through owner.owner.owner.
	 */
	final ReportSubmitCallback owner;
	
	ReportSentCallback(ReportSubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public void doProgress(float percentage) {
		// nothing here, progress dialog already taking care of this
	}

	@Override
	public void doDone() {
    	// show confirmation message
	    owner.progressDialog.close();
	    owner.owner.owner.session.getUi().getStatusBar().showMessage(Messages.translate("ReportSent[i18n]: Report Sent"));
		
		// closing the report dialog at this point
		owner.owner.owner.reportDialog.close();
	}
	
	@Override
	public void doError(TaskException error) {
	    // close the dialog
	    owner.progressDialog.close();
		// and show error
		Ui.showError(error);
	}
	
}
