/*
 * Toggle listener that, on each toggle, writes the button's current selection into the given
 * GameBoard settings through setShowLabels.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

/**
 * Stores whether to start in fullscreen mode from the toggle.
 */
class FullscreenAtStartupAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final GameBoard settings;
	final ToggleButton3 option;

	FullscreenAtStartupAction(SettingsPanel panel, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.settings = settings;
		this.option = option;
	}

	@Override
	public void onToggle() {
		// The selection is read when the toggle fires, so the stored flag follows the button's
		// state after the change.
		settings.setShowLabels(option.isSelected());
	}

}
