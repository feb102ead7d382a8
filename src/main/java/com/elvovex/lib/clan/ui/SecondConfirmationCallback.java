package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

/**
 * Final step of the chain after the app settings confirm succeeds.
 */
class SecondConfirmationCallback extends ThreadedListener {

	final ProfileConfirmationStep owner;
	
	SecondConfirmationCallback(ProfileConfirmationStep owner) {
		this.owner = owner;
	}

	@Override
	public void doProgress(float percentage) {
		// nothing here, progress dialog already taking care of this
	}

	@Override
	public void doDone() {
		// second confirmation done, finish the update
		owner.owner.onAccountUpdated();
	}
	
	@Override
	public void doError(TaskException error) {
	    // Failure ends the chain without notifying the listener.
	    owner.owner.onAccountError(error);
	}

}
