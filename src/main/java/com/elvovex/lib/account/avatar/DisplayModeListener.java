/*
 * Reacts to a new choice in the display-mode drop-down by storing the id of the matching display
 * mode in the game settings.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.capture.Display;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;

class DisplayModeListener implements DropDownListener {
	
	final SoundSettingsPanel owner;
	final GameBoard settings;
	final Display soundOptions;
	final DropDownList menu;
	
	DisplayModeListener(SoundSettingsPanel soundSettingsPanel, GameBoard settings, Display soundOptions, DropDownList menu) {
		this.owner = soundSettingsPanel;
		this.settings = settings;
		this.soundOptions = soundOptions;
		this.menu = menu;
	}

	@Override
	public void onChanged() {
		// SoundSettingsPanel adds the menu items in mode order, so the selected index maps
		// straight to getModeAt. Index 2 picks mode 2, and that mode's id is what setTitle stores.
		settings.setTitle(soundOptions.getModeAt(menu.getSelectedIndex()).getId());
	}

}
