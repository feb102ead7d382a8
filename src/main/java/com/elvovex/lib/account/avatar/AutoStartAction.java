/*
 * Stores the toggle state through setLocked, then reads isOpen back from the GameBoard to switch
 * hardware keyboard input.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.boot.input.KeyboardState;
import com.elvovex.lib.b.b.b.login.GameBoard;

class AutoStartAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final GameBoard settings;
	final ToggleButton3 option;

	AutoStartAction(SettingsPanel panel, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.settings = settings;
		this.option = option;
	}

	@Override
	public void onToggle() {
		settings.setLocked(option.isSelected());
		
		// Reads isOpen only after setLocked, so the keyboard follows what the GameBoard reports
		// once the new value is stored.
		KeyboardState.setHardwareEnabled(settings.isOpen());
	}

}
