/*
 * Calls the owning panel's change listener on each key input in the website field.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class WebsiteChangeListener extends KeyAdapter {
	final ProfileEditorPanel owner;
	
	WebsiteChangeListener(ProfileEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onInput() {
		owner.listener.onChange();
	}
	
}
