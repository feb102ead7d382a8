package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

/**
 * This is a listener interface for the group panel.
 * 
 */
public interface GroupPanelListener {

	/**
	 * Callback contract for the group panel.
	 */
	public void onRefresh();
	
	/**
	 * Receives the newly selected group, which may be null.
	 */
	public void onGroupChanged(Member group);
	
}
