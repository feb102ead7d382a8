/*
 * Passes the friend reported by the panel on to the FriendsPanel's ResultListener.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;

class FriendsPanelRelay implements ItemListener {

	final FriendsPanel panel;
	
	FriendsPanelRelay(FriendsPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void itemsChanged(Friend result) {
		// If no listener is set, the result is dropped.
		if (panel.listener != null) {
			panel.listener.accept(result);
		}
	}
	
}
