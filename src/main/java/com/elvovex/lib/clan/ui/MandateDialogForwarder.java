/*
 * Adapts view-level member events to the owning dialog's MandateDialogListener: select becomes
 * onSelect, clear becomes onRefresh, and deselect becomes onEdit. The listener is read at each
 * event, so one set after construction still receives them, and events are ignored while it is
 * null.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class MandateDialogForwarder implements MemberSelectionListener {

	final MandateDialog owner;
	
	MandateDialogForwarder(MandateDialog outer) {
		this.owner = outer;
	}

	@Override
	public void select(Member user) {
		if (owner.listener != null) owner.listener.onSelect(user);
	}

	@Override
	public void clear() {
		if (owner.listener != null) owner.listener.onRefresh();
	}

	@Override
	public void deselect(Member user) {
		if (owner.listener != null) owner.listener.onEdit(user);
	}
	
	
	
}
