package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

/**
 * This listener notifies a recipient of a matching result selection.
 */
public interface ComponentSelectListener {

	/**
	 * This is called when a result is selected (i.e. clicked on).
	 */
	public void onSelect(Member account);
	
}
