/*
 * Reacts to a member picked in the logins list by resetting the view's select frame and then
 * passing the member to the view's listener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class InvestigationSelectHandler implements ComponentSelectListener {

	final InvestigationView view;
	
	InvestigationSelectHandler(InvestigationView view) {
		this.view = view;
	}

	@Override
	public void onSelect(Member member) {
		view.frame.reset();
		view.listener.onSelect(member);
	}
	
}
