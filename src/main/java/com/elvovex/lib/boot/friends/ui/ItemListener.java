/*
 * Callback told which friend was clicked in a friends list panel.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;

public interface ItemListener {

	public void itemsChanged(Friend itemClicked);
	
}
