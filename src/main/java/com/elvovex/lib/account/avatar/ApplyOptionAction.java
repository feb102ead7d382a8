/*
 * Mirrors the option toggle into the GameBoard's auto-play setting. Each toggle passes isSelected
 * to setAutoPlay and does nothing else.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

class ApplyOptionAction extends ToggleButtonAdapter {
	
	final SettingsPanel panel;
	final GameBoard settings;
	final ToggleButton3 option;

	ApplyOptionAction(SettingsPanel panel, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.settings = settings;
		this.option = option;
	}

	@Override
	public void onToggle() {
		settings.setAutoPlay(option.isSelected());
	}
	
}
