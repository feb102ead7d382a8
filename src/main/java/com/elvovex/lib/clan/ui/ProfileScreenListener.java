/*
 * Forwards screen refresh events to the ProfileScreen's listener, skipping them while none is set.
 */
package com.elvovex.lib.clan.ui;

class ProfileScreenListener implements SettingsRefreshListener {
	final ProfileScreen owner;

	ProfileScreenListener(final ProfileScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		if (owner.listener != null) {
			owner.listener.refresh();
		}
	}

}
