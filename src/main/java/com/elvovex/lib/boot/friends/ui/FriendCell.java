/*
 * Wraps a FriendCellView and forwards friend data to it; unless a view is passed in, it is
 * resolved through the shared resolver under FriendCellView.FACTORY.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Component to show information about a friend.
 * 
 */
public class FriendCell extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	/* instantiation */

	public FriendCell() {
		this(null);
	}

	public FriendCell(Friend friend) {
		// Resolution goes through the key's binding, and the cast assumes whatever is bound there
		// is a FriendCellView.
		this((FriendCellView)resolver.resolve(FriendCellView.FACTORY), friend);
	}
  
	public FriendCell(FriendCellView view, Friend friend) {
		super(view);
		// setup
		setFriend(friend);
	}

	
	/* getters and setters */

	public FriendCellView getView() {
		return (FriendCellView)super.getDelegate();
	}

	public void setFriend(Friend friend) {
		getView().update(friend);
	}

}
