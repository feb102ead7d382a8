/*
 * Receives a profile's address and options after an editor's update succeeds.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

public interface ProfileUpdateListener {

	public void onProfileChanged(MailAddress profile, MailBox options);
	
}
