/*
 * Maps a drop-down selection to a ColorBlindness value and stores it as the GameBoard style.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.b.b.b.login.GameBoard;

class DefaultStyleAction implements DropDownListener {
	
	final SettingsPanel panel;
	final DropDownList choice;
	final GameBoard settings;
	
	DefaultStyleAction(SettingsPanel panel, DropDownList choice, GameBoard settings) {
		this.panel = panel;
		this.choice = choice;
		this.settings = settings;
	}

	@Override
	public void onChanged() {
		int index = choice.getSelectedIndex();
		// Entry 0 means none (null), and entry n picks getAll()[n - 1], so the list must follow
		// getAll's order. An index past its length throws.
		ColorBlindness style = index == 0 ? null : ColorBlindness.getAll()[index - 1];
		
		// apply...
        settings.setStyle(style);
	}
	
}
