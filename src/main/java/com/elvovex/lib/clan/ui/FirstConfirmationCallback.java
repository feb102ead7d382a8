package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Continues the chain after the web settings confirm succeeds.
 */
class FirstConfirmationCallback extends ThreadedListener {

	final ProfileConfirmationStep owner;
	
	FirstConfirmationCallback(ProfileConfirmationStep owner) {
		this.owner = owner;
	}

	@Override
	public void doProgress(float percentage) {
		// nothing here, progress dialog already taking care of this
	}

	@Override
	public void doDone() {
		// first confirmation done, continue with the second
		owner.askSecondConfirmation();
	}
	
	@Override
	public void doError(TaskException error) {
	    // Failure skips the second confirmation and ends the whole chain.
	    owner.owner.onAccountError(error);
	}

}
