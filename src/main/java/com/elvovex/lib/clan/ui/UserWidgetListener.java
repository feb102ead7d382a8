/*
 * Relays the panel's click and approve/reject events to the widget's current UserListCallback. The
 * callback is read at event time, so a later setListener takes effect, and events are dropped
 * while none is set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class UserWidgetListener implements UserMemberListener {

	final UserListWidget widget;
	
	UserWidgetListener(UserListWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onMemberChange(Member member, boolean approve) {
		if (widget.listener != null) widget.listener.onUserChange(member, approve);
	}
	
	@Override
	public void onMemberClick(Member member) {
		if (widget.listener != null) widget.listener.onUserClick(member);
	}
	
}
