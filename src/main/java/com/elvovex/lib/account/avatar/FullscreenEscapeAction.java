package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

/**
 * Stores whether the ESC key leaves fullscreen mode from the toggle.
 */
class FullscreenEscapeAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final GameBoard settings;
	final ToggleButton3 option;

	FullscreenEscapeAction(SettingsPanel panel, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.settings = settings;
		this.option = option;
	}

	@Override
	public void onToggle() {
		settings.setShowGrid(option.isSelected());
	}

}
