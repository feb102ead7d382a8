/*
 * Passes a member picked in MemberPanel's selection view to the panel's listener, which must
 * already be set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class MemberPanelListener implements SelectionCallback {
	final MemberPanel owner;
	
	MemberPanelListener(MemberPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelected(Member member) {
		owner.listener.onMemberAction(member);
	}
}
