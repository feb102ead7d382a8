/*
 * Turns the global Theme on or off to match the option toggle. It touches no GameBoard setting and
 * calls no panel listener.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.boot.plaf.impl.desktop.theme.Theme;

class ThemeApplyAction extends ToggleButtonAdapter {
	
	final SettingsPanel panel;
	final ToggleButton3 option;
	
	ThemeApplyAction(SettingsPanel panel, ToggleButton3 option) {
		this.panel = panel;
		this.option = option;
	}

	@Override
	public void onToggle() {
		Theme.setEnabled(option.isSelected());
	}

}
