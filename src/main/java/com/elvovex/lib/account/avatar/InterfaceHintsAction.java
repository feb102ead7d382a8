package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

/**
 * Stores the tutor's interface hints option from the toggle.
 */
class InterfaceHintsAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final GameBoard settings;
	final ToggleButton3 option;

	InterfaceHintsAction(SettingsPanel panel, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.settings = settings;
		this.option = option;
	}

	@Override
	public void onToggle() {
		settings.setEditable(option.isSelected());
	}

}
