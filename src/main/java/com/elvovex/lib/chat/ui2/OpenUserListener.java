/*
 * Link handler that opens a profile view for the clicked address's account, using the current
 * settings holder.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.clan.ui.ProfilePresenter;
import com.elvovex.lib.clan.ui.UserLinkListener;
import com.elvovex.lib.client.screen.SettingsHolder;

// Opens the profile of a clicked user
class OpenUserListener implements UserLinkListener {

	final DiscussionPanel owner;
	
	OpenUserListener(DiscussionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onUser(MailAddress user) {
		ProfilePresenter.create(SettingsHolder.getCurrent(), user.getAccount());
	}

}
