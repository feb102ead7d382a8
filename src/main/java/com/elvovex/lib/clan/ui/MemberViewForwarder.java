/*
 * Relays member picks and role changes from the panel to the listener currently set on MemberView,
 * dropping them while none is set, so that listener can be set or replaced after construction.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

class MemberViewForwarder implements MemberActionListener {
	final MemberView owner;
	
	MemberViewForwarder(MemberView owner) {
		this.owner = owner;
	}

	@Override
	public void onRoleChange(Member member, Role role) {
		if (owner.listener != null) owner.listener.onRoleChange(member, role);
	}

	@Override
	public void onMemberAction(Member member) {
		if (owner.listener != null) owner.listener.onMemberAction(member);
	}
}
