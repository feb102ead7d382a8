/*
 * Receives grant and revoke events for a member from a MandateListView.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface MandateListener {

	public void onGranted(Member user);
	public void onRevoked(Member user);
	
	
}
