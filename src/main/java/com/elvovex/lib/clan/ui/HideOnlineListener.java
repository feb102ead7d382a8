/*
 * Forwards each toggle of the hide-online box to the form's change listener, which must already be
 * set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class HideOnlineListener extends ToggleButtonAdapter {
	final ProfileSettingsForm owner;

	HideOnlineListener(final ProfileSettingsForm owner) {
		this.owner = owner;
	}

	@Override
	public void onToggle() {
		owner.changeListener.onFormChanged();
	}

}
