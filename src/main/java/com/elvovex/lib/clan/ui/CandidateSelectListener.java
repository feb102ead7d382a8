/*
 * Opens a profile for a user picked in the candidate request list, with the panel's connection and
 * selected group read at pick time.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class CandidateSelectListener implements UserSelectionListener {
	final CandidatePanel owner;
	
	CandidateSelectListener(CandidatePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onUserSelect(Member member) {
		// show profile...
		ProfilePresenter.createAndShow(owner.candidate, owner.selected, member);
	}
}
