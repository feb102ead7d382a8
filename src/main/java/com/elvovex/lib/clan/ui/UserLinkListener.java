package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;

/** Callback to let the caller know that a user has been selected. */
public interface UserLinkListener {

	/** Callback to let the caller know that a user has been selected. */
	void onUser(MailAddress user);
	
}
