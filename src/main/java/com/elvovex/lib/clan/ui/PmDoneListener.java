/*
 * Forwards each toggle of the PM done box to the form's change listener, which must already be
 * set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class PmDoneListener extends ToggleButtonAdapter {
	final ProfileSettingsForm owner;

	PmDoneListener(final ProfileSettingsForm owner) {
		this.owner = owner;
	}

	@Override
	public void onToggle() {
		owner.changeListener.onFormChanged();
	}

}
