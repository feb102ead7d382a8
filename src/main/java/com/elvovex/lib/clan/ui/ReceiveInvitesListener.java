/*
 * Forwards each toggle of the receive-invites box to the form's change listener, which must
 * already be set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class ReceiveInvitesListener extends ToggleButtonAdapter {
	final ProfileSettingsForm owner;

	ReceiveInvitesListener(final ProfileSettingsForm owner) {
		this.owner = owner;
	}

	@Override
	public void onToggle() {
		owner.changeListener.onFormChanged();
	}

}
