/*
 * Button handler that reports one fixed friend to the list's action listener when clicked.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class InviteAction extends ButtonAdapter2 {
		
	final FriendsListViewImpl list;
	final Friend friend;
		
	InviteAction(FriendsListViewImpl list, Friend friend) {
		this.list = list;
		this.friend = friend;
	}

	@Override
	public void onClick() {
		// The listener is read at click time, so the one set most recently on the list is used.
		list.listener.onFriendAction(friend);
	}

}
