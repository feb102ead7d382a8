/*
 * Profile editor callback that writes the saved membership and account into the group panel's
 * title view, keeping the view's current selection options.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

class ProfileSaveCallback implements ProfileChangeCallback {

	final EditProfileAction owner;
	
	ProfileSaveCallback (EditProfileAction owner) {
		this.owner = owner;
	}

	@Override
	public void onProfileChanged(MailAddress membership, MailBox account) {
		// refresh selection display
		owner.owner.titleLabel.setSelection(membership, account, owner.owner.titleLabel.getSelectionOptions());
	}
	
}
