/*
 * Reports each key input in the email field to the form's change listener, which must already be
 * set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class EmailFieldListener extends KeyAdapter {
	final ProfileSettingsForm owner;

	EmailFieldListener(final ProfileSettingsForm owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		owner.changeListener.onFormChanged();
	}

}
