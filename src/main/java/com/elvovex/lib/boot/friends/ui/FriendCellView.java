package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * View for a friend in the list.
 * 
 */
public abstract class FriendCellView extends ViewHost {

	// key under which the view of this package is resolved
	public static final Key FACTORY = new FriendCellType();

	/**
	 * Base for friend cell views resolved through FACTORY.
	 */
	protected FriendCellView(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Must accept null and clear the display.
	 */
	public abstract void update(Friend friend);

}
