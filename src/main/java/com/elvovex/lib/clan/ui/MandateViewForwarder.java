/*
 * Maps list events to the dialog view's listener: a grant becomes select and a revoke becomes
 * deselect. The listener is not null-checked.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class MandateViewForwarder implements MandateListener {

	final MandateDialogView owner;
	
	MandateViewForwarder(MandateDialogView outer) {
		this.owner = outer;
	}

	@Override
	public void onGranted(Member user) {
		owner.listener.select(user);
	}

	@Override
	public void onRevoked(Member user) {
		owner.listener.deselect(user);
	}
	
	
}
