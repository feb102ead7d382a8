/*
 * Forwards friend actions from the list view to the owning FriendsListComponent's selection
 * listener.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;

class FriendActionRelay implements FriendActionListener {

	final FriendsListComponent owner;
	
	FriendActionRelay(FriendsListComponent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFriendAction(Friend friend) {
		// The listener is read on each action, so one set after construction still receives it.
		if (owner.listener != null) {
			owner.listener.onFriendSelected(friend);
		}
	}
	
}
