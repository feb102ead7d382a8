package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface UserMemberListener {

	/** Invoked when a member is clicked. */
	public void onMemberClick(Member member);
	
	/**
	 * approve is true for accept and false for reject.
	 */
	public void onMemberChange(Member member, boolean approve);
	
}
