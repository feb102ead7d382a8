/*
 * Switches the current locale between LocaleSettings.DEFAULT and the locale stored on the
 * GameBoard, then asks the panel listener to apply.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

class ToggleDefaultAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final GameBoard settings;
	
	ToggleDefaultAction(SettingsPanel panel, GameBoard settings) {
		this.panel = panel;
		this.settings = settings;
	}
	
	/**
	 * Any current locale other than DEFAULT, including the stored one, goes back to DEFAULT.
	 */
	@Override
	public void onToggle() {
		// switch between the default and the chosen locale
		if (LocaleSettings.DEFAULT.equals(LocaleSettings.getCurrent())) {
			LocaleSettings.setCurrent(settings.getHoverPiece());
		} else {
			LocaleSettings.setCurrent(LocaleSettings.DEFAULT);
		}
		
		// apply changes
		panel.listener.onApply();
	}
	
}
