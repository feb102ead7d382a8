/*
 * Forwards a click on the link view to the UserLink's listener, passing the link's current user;
 * without a listener the click is ignored.
 */
package com.elvovex.lib.clan.ui;

class UserLinkClickHandler implements LinkClickCallback {
	
	final UserLink link;
	
	UserLinkClickHandler(UserLink link) {
		this.link = link;
	}

	@Override
	public void execute() {
		// pass along to link's listener
		if (link.listener != null) {
			link.listener.onUser(link.user);
		}
	}
}
