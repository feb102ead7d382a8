/*
 * Opens a profile for a member picked in the candidate member list, using the panel's connection
 * and selected group current at that moment.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class CandidateRequestListener implements UserListListener {
	final CandidatePanel owner;
	
	CandidateRequestListener(CandidatePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelectionChanged(Member member) {
		// show profile...
		ProfilePresenter.createAndShow(owner.candidate, owner.selected, member);
	}
}
