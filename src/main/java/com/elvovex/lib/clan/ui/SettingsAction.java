/*
 * Settings button listener that opens ProfileScreen for the panel's current session and group,
 * either of which may still be null.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SettingsAction extends ButtonAdapter2 {

	final GroupPanel owner;
	
	SettingsAction(GroupPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		// open the settings tab
        ProfileScreen.open(owner.session, owner.group);
	}
	
}
