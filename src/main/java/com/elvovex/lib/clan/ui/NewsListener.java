/*
 * Forwards each toggle of the news box to the form's change listener, which must already be set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class NewsListener extends ToggleButtonAdapter {
	final ProfileSettingsForm owner;

	NewsListener(final ProfileSettingsForm owner) {
		this.owner = owner;
	}

	@Override
	public void onToggle() {
		owner.changeListener.onFormChanged();
	}
	
}
