/*
 * Maps the drop-down choice to an RGB value from Daemon.COLORS, stores it on the GameBoard and
 * saves it as the daemon's notify tint.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.daemon.Daemon;
import com.elvovex.lib.b.b.b.login.GameBoard;

class SaveDaemonConfigAction implements DropDownListener {
	
	final SettingsPanel panel;
	final DropDownList choice;
	final GameBoard settings;
	
	SaveDaemonConfigAction(SettingsPanel panel, DropDownList choice, GameBoard settings) {
		this.panel = panel;
		this.choice = choice;
		this.settings = settings;
	}
	
	@Override
	public void onChanged() {
		int index = choice.getSelectedIndex();
		int value;
		// Any index at or past the end of COLORS falls back to 0.
		if (index < Daemon.COLORS.length) {
			value = Daemon.COLORS[index].getRgb();
		} else {
			value = 0;
		}
		
		// store in user settings
		settings.setColorIndex(value);
		
		// Save failures are logged and swallowed, and the GameBoard value stays set.
		try {
			Daemon.saveNotifyTint(value);
		} catch (Exception e) {
			Log2.error("Error saving daemon configuration.", e);
		}
	}
	
}
