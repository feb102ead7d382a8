/*
 * Key type for the friends list view; createBinding returns a new FriendsListViewFactory tied to
 * this key.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class FriendsListViewType extends Key {

	@Override
	public Binding createBinding(){
		return createView();
	}

	public FriendsListViewFactoryBase createView() {
		return new FriendsListViewFactory(this);
	}

}
