/*
 * Passes country drop-down changes to the owning panel's listener, which setListener must have
 * installed.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.DropDownListener;

class CountryChangeListener implements DropDownListener {
	final ProfileEditorPanel owner;
	
	CountryChangeListener(ProfileEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onChanged() {
		owner.listener.onChange();
	}
	
}
