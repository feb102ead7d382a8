package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.localized.Version;

/**
 * Second link of the update chain: decides which of the web and app settings still need a confirm
 * call.
 */
class ProfileConfirmationStep extends ThreadedListener {

	final AccountUpdateCallback owner;
	
	ProfileConfirmationStep(AccountUpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void doProgress(float percentage) {
		// nothing here, progress dialog already taking care of this
	}

	@Override
	public void doDone() {
		// we had the "profile update" - now we still have two settings to confirm:
		// web settings and app settings
        
		// first confirm web profile, possibly
		boolean ignoreWebProfile = (owner.owner.owner.translateWebBanned.isSelected() == ((owner.owner.owner.lastProgress != null) && !owner.owner.owner.lastProgress.isDone()));
        if (!ignoreWebProfile) {
            // The value sent is the inverse of the checkbox, and this setting goes through
            // RELEASE_2.
            owner.owner.owner.components.getConnection().getUserSettings().withVersion(Version.RELEASE_2).confirm(new FirstConfirmationCallback(this), owner.owner.owner.address.getAccount(), (!owner.owner.owner.translateWebBanned.isSelected()));	        
        } else {
        	// ok, skip to the second confirmation
            askSecondConfirmation();
        }
	}

	/**
	 * Runs either directly or after the first confirmation succeeds, so the two confirmations are
	 * always sequential.
	 */
	final void askSecondConfirmation() {
		// now confirm the other profile, possibly
		boolean ignoreAppProfile = (owner.owner.owner.translateAppBanned.isSelected() == ((owner.owner.owner.progress != null) && !owner.owner.owner.progress.isDone()));
        if (!ignoreAppProfile) {
            // App setting goes through RELEASE_1 with the inverted checkbox value.
            owner.owner.owner.components.getConnection().getUserSettings().withVersion(Version.RELEASE_1).confirm(new SecondConfirmationCallback(this), owner.owner.owner.address.getAccount(), (!owner.owner.owner.translateAppBanned.isSelected()));
        } else {
        	// ok, nothing to confirm, finish the update
        	owner.onAccountUpdated();
        }
	}
	
	@Override
	public void doError(TaskException error) {
		owner.onAccountError(error);
	}

}
