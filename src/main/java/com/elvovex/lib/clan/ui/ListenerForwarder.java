/*
 * Relays profile changes to the owning dialog's listener, read at call time, and drops them while
 * none is set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;

class ListenerForwarder implements ProfileUpdateListener {
	final ProfileEditorDialog owner;

	ListenerForwarder(final ProfileEditorDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onProfileChanged(MailAddress profile, MailBox options) {
		if (owner.listener != null) {
			owner.listener.onProfileChanged(profile, options);
		}
	}

}
