/*
 * Relays grant and revoke events from a MandateView to the MandateListView's MandateListener. It
 * reads the listener at each event and drops events while it is null.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class MandateListForwarder implements MandateChangeListener {

	final MandateListView owner;
	
	MandateListForwarder(MandateListView outer) {
		this.owner = outer;
	}

	@Override
	public void onGranted(Member user) {
		if (owner.listener != null) {
			owner.listener.onGranted(user);
		}
	}

	@Override
	public void onRevoked(Member user) {
		if (owner.listener != null) {
			owner.listener.onRevoked(user);
		}
	}
	
	
	
}
