/*
 * Click action for links built by UserLinkLoader; like UserLinkDefaultListener, it opens the
 * clicked user's profile for the current settings holder.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.client.screen.SettingsHolder;

class UserLinkOpenListener implements UserLinkListener {
	
	final UserLinkLoader loader;
	
	UserLinkOpenListener(UserLinkLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onUser(MailAddress user) {
		// show their profile...
		ProfilePresenter.create(SettingsHolder.getCurrent(), user.getAccount());
	}
}
