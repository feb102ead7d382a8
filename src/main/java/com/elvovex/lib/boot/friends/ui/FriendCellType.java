/*
 * Key type for friend cells; each createBinding call builds a new FriendCellFactory that points
 * back at this key.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class FriendCellType extends Key {

	@Override
	public Binding createBinding(){
		return createFactory();
	}

	public FriendCellFactoryBase createFactory() {
		return new FriendCellFactory(this);
	}

}
