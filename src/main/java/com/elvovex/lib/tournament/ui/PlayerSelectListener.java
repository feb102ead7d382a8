/*
 * Opens the profile of a clicked user link in the current settings holder, using the account from
 * the selected address.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.clan.ui.ProfilePresenter;
import com.elvovex.lib.clan.ui.UserLinkListener;

class PlayerSelectListener implements UserLinkListener {
	
	final EnrollmentUsersCallback parent;
	
	PlayerSelectListener(EnrollmentUsersCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onUser(MailAddress user) {
		ProfilePresenter.create(SettingsHolder.getCurrent(), user.getAccount());
	}

}
