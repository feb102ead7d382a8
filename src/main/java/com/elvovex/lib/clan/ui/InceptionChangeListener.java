/*
 * Passes inception date picker changes to the owning panel's change listener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.widget2.PickerChangeListener;

class InceptionChangeListener implements PickerChangeListener {
	final ProfileEditorPanel owner;
	
	InceptionChangeListener(ProfileEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public void fire() {
		owner.listener.onChange();
	}
	
}
