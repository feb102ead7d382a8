/*
 * Passes gender toggle changes to the owning panel's change listener, which setListener must have
 * installed first.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.SelectionListener;

class GenderChangeListener implements SelectionListener {
	final ProfileEditorPanel owner;
	
	GenderChangeListener(ProfileEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onSelectionChanged() {
		owner.listener.onChange();
	}
	
}
