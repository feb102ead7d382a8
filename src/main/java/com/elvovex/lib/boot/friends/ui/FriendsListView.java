/*
 * Abstract list view resolved under FACTORY; an implementation shows the given friends and reports
 * actions on them to one FriendActionListener.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class FriendsListView extends ViewHost {

	// key under which the view of this package is resolved
	public static final Key FACTORY = new FriendsListViewType();
	
	protected FriendsListView(Resolver resolver) {
		super(resolver);
	}

	public abstract void setListener(FriendActionListener listener);

	public abstract void setFriends(Friend[] friends);

}
