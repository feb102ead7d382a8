/*
 * Receives a member through one method when it is granted and another when it is revoked.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface MandateChangeListener {

	public void onGranted(Member user);
	public void onRevoked(Member user);
	
	
}
