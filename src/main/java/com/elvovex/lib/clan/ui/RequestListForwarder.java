/*
 * Turns an open event from the request list panel into a user-select call on RequestListView's
 * current listener, skipped while none is set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class RequestListForwarder implements UserOpenListener {
	final RequestListView owner;
	
	RequestListForwarder(RequestListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onUserOpen(Member member) {
		if (owner.listener != null) owner.listener.onUserSelect(member);
	}
}
