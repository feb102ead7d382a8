package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

/** UI delegate.  */
public interface MemberActionListener {
	
	/** Is called when a group member is selected.
	 */
	void onMemberAction(Member member);
	
	/**
	 * Is called when the role of a member is changed, or with a null role when the member is removed.
	 */
	void onRoleChange(Member member, Role role);
	
}
