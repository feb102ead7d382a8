/*
 * Passes a member picked in the panel's selection view to the panel's listener as a click; that
 * listener must be set first.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class UserPanelListener implements SelectionCallback {
	
	final UserListPanel panel;
	
	UserPanelListener(UserListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelected(Member member) {
		panel.listener.onMemberClick(member);
	}
	
}
