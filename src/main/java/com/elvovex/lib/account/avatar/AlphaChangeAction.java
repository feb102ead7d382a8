/*
 * Maps a drop-down selection to a value stored on the shared GameBoard, then selects the option
 * toggle for any value other than 100 and runs that toggle's listener directly.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.b.b.b.login.GameBoard;

class AlphaChangeAction implements DropDownListener {

	final SettingsPanel panel;
	final DropDownList choice;
	final GameBoard settings;
	final ToggleButton3 option;
	
	AlphaChangeAction(SettingsPanel panel, DropDownList choice, GameBoard settings, ToggleButton3 option) {
		this.panel = panel;
		this.choice = choice;
		this.settings = settings;
		this.option = option;
	}

	@Override
	public void onChanged() {
		// Index 0 gives 25, index 15 gives 100, five per step.
		int alpha = 25 + 5 * choice.getSelectedIndex();

		// update settings
		if (alpha != settings.getRotation()) {
			// The listener below is cast to ToggleButtonAdapter, so a toggle with any other
			// listener type throws ClassCastException.
			settings.setZoom(alpha);
			
			// also enable transparency?
			if (alpha != 100) option.setSelected(true);
			((ToggleButtonAdapter)option.getListener()).onToggle();
		}
	}

	
}
