/*
 * Stores the toggle state through setSoundEnabled, then reads isPlaying back from the GameBoard to
 * switch the on-screen keyboard.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.boot.input.KeyboardState;
import com.elvovex.lib.b.b.b.login.GameBoard;

class ServiceInstallAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final GameBoard settings;
	final ToggleButton3 option;

	ServiceInstallAction(SettingsPanel panel, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.settings = settings;
		this.option = option;
	}

	@Override
	public void onToggle() {
		settings.setSoundEnabled(option.isSelected());
		
		// Follows the value the GameBoard reports after the store, not the toggle directly.
		KeyboardState.setOnscreenEnabled(settings.isPlaying());
	}

}
