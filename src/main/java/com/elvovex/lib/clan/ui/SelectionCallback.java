/*
 * Receives the selected member when a selection view's button is clicked; the member may be null.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface SelectionCallback {

	public void onSelected(Member member);
	
}
