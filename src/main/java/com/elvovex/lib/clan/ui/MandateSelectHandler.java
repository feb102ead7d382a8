/*
 * SelectionView callback for MandateListPanel rows. A selected member is reported to the panel's
 * listener as revoked, with no null check.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class MandateSelectHandler implements SelectionCallback {

	final MandateListPanel owner;
	
	MandateSelectHandler(MandateListPanel outer) {
		this.owner = outer;
	}

	@Override
	public void onSelected(Member user) {
		owner.listener.onRevoked(user);
	}
	
	

}
