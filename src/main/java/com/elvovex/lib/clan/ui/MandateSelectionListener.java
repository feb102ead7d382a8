/*
 * Callers of startLoading get the dialog back when it asks for a refresh and when a member is
 * selected.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface MandateSelectionListener {

	public void onReady(MandateDialog selection);
	public void onUserSelected(Member user, MandateDialog selection);
	
	
}
