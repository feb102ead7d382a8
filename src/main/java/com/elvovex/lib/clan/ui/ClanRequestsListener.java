/*
 * Forwards each toggle of the clan-requests box to the form's change listener, which must already
 * be set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class ClanRequestsListener extends ToggleButtonAdapter {
	final ProfileSettingsForm owner;

	ClanRequestsListener(final ProfileSettingsForm owner) {
		this.owner = owner;
	}

	@Override
	public void onToggle() {
		owner.changeListener.onFormChanged();
	}

}
