package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

/** Listener to respond to selecting a user. */
public interface UserSelectionListener {
	
	/**
	 * Called with the user that was selected.
	 */
	public void onUserSelect(Member user);
	
}
