/*
 * Calls the owning panel's change listener on each key input in the quote field.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class QuoteChangeListener extends KeyAdapter {
	final ProfileEditorPanel owner;
	
	QuoteChangeListener(ProfileEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onInput() {
		owner.listener.onChange();
	}
	
}
