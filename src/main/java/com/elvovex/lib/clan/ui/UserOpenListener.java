package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

/** Listener to respond to opening a user in the user-list. */
public interface UserOpenListener {
	
	/**
	 * Called with the member whose row was opened.
	 */
	public void onUserOpen(Member user);

}
