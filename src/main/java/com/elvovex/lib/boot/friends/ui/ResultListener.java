package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;

/**
 * A callback interface for receiving the friend selected.
 *
 */
public interface ResultListener {
	
	/**
	 * Receives the friend that was chosen.
	 */
	public void accept(Friend friend);

}
