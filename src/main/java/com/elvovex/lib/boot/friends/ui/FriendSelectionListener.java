/*
 * Receives the friend chosen in a FriendsListComponent.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;

public interface FriendSelectionListener {

	void onFriendSelected(Friend friend);
	
}
