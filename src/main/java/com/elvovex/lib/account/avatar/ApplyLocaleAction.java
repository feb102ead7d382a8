/*
 * On each toggle, pushes the option's state to both the Messages fallback switch and the
 * GameBoard's show-hints setting, then asks the panel listener to apply.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

class ApplyLocaleAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final ToggleButton3 option;
	final GameBoard settings;
	
	ApplyLocaleAction(SettingsPanel panel, ToggleButton3 option, GameBoard settings) {
		this.panel = panel;
		this.option = option;
		this.settings = settings;
	}

	@Override
	public void onToggle() {
		Messages.setFallback(option.isSelected());
		
		settings.setShowHints(option.isSelected());
		
		// Comes last, so both settings are already updated when onApply runs.
		panel.listener.onApply();
	}
	
}
