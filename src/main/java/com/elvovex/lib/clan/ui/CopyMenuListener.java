/*
 * Handles picks from the username field's popup menu; item 0, the only entry ProfileView adds,
 * copies the field's current text to the screen clipboard.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.select.EmptyAction;
import com.elvovex.lib.boot.app.Services;

class CopyMenuListener extends EmptyAction {
	final ProfileView owner;
	
	CopyMenuListener(ProfileView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int item) {
		// get the current text
		String text = owner.usernameField.getText().toString();
		
		if (item == 0) {
			Services.getScreen().getScreen().setClipboard(text);
		}
	}
}
