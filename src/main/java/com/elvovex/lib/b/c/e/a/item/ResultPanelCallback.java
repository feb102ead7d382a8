package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.account.access.Member;

// forwards row selections of the view to the panel's listener

class ResultPanelCallback implements SelectionListener {

	// the owning panel

	final ResultPanel owner;
	
	
	ResultPanelCallback(ResultPanel panel) {
		this.owner = panel;
	}

	
	// callback implementation

	@Override
	public void onSelect(Member member) {
		// Selections made before a listener is set are dropped silently.
		if (owner.listener != null) {
			owner.listener.onSelect(member);
		}
	}
	
}
