/*
 * Default click action for UserLink.onUser, which opens the clicked user's profile for the current
 * settings holder.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.client.screen.SettingsHolder;

final class UserLinkDefaultListener implements UserLinkListener {

	@Override
	public void onUser(MailAddress user) {
		// show their profile...
		ProfilePresenter.create(SettingsHolder.getCurrent(), user.getAccount());
	}
}
