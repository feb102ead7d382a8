/*
 * Callback that a friends list view fires when the user acts on one friend.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;

public interface FriendActionListener {

	void onFriendAction(Friend friend);
	
}
