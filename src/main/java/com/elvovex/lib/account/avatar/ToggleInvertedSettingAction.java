/*
 * Stores the inverse of the option toggle through setResizable. A selected toggle writes false and
 * a cleared one writes true.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

class ToggleInvertedSettingAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final GameBoard settings;
	final ToggleButton3 option;

	ToggleInvertedSettingAction(SettingsPanel panel, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.settings = settings;
		this.option = option;
	}
	
	@Override
	public void onToggle() {
		settings.setResizable(!option.isSelected());
	}
	
}
