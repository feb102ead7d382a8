/*
 * Callback that receives a profile's address and options after they change.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

public interface ProfileChangeCallback {

	public void onProfileChanged(MailAddress profile, MailBox options);
	
}
