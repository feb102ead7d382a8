/*
 * Passes form changes to the controller's settings listener as onSettingsChanged, ignoring them
 * while none is set.
 */
package com.elvovex.lib.clan.ui;

class SettingsChangeForwarder implements FormChangeListener {
	final ProfileSettingsController owner;

	SettingsChangeForwarder(final ProfileSettingsController owner) {
		this.owner = owner;
	}

	@Override
	public void onFormChanged() {
		if (owner.listener != null) {
			owner.listener.onSettingsChanged();
		}
	}

}
