/*
 * Click handler for the invite button: opens the friends picker with a FriendInviteSender, which
 * reads this panel and friends session.
 */
package com.elvovex.lib.tournament.ui;

class FriendInviteClickListener extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

	final FriendInvitePanel panel;
	final com.elvovex.lib.boot.friends.Session friends;
	
	FriendInviteClickListener(final FriendInvitePanel panel, final com.elvovex.lib.boot.friends.Session friends) {
		this.panel = panel;
		this.friends = friends;
	}
	
	@Override
	public void onClick() {
		com.elvovex.lib.boot.friends.ui.FriendsPanel.show(new FriendInviteSender(this));
	}
	
}
