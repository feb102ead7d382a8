/*
 * Wraps a FriendsListView and turns its per-friend actions into selection events. The constructor
 * installs a FriendActionRelay on the view, and the relay reads the listener field each time, so
 * setListener may be called at any point. setFriends hands the array straight to the view.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class FriendsListComponent extends DelegatingView {

	/**
	 * Package-private so that FriendActionRelay can read it; while it is null, actions are
	 * dropped.
	 */
	FriendSelectionListener listener;
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	/* instantiation */
	
	public FriendsListComponent() {
		this((FriendsListView)resolver.resolve(FriendsListView.FACTORY), null);
	}
  
	public FriendsListComponent(FriendsListView list) {
		this(list, null);
	}

	public FriendsListComponent(FriendsListView list, Friend[] friends) {
		super(list); // delegate
		// setup
		list.setListener(new FriendActionRelay(this));
		setFriends(friends);
	}

	public FriendsListView getView() {
		return (FriendsListView)super.getDelegate();
	}

	public void setListener(FriendSelectionListener listener) {
		this.listener = listener;
	}
	
	public void setFriends(Friend[] friends) {
		getView().setFriends(friends);
	}

}
