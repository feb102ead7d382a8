/*
 * Reacts to any change in the profile settings panel by enabling and highlighting the editor
 * dialog's first button, Update.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class EnableUpdateAction implements SettingsListener {
	
	final SettingsEditor editor;
	
	EnableUpdateAction(SettingsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onSettingsChanged() {
		// enable the update button
		editor.updateDialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
}
