package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface UserListCallback {

	/** Invoked when a user is clicked. */
	public void onUserClick(Member member);
	
	/**
	 * approve is true for accept and false for reject.
	 */
	public void onUserChange(Member member, boolean approve);
	
}
