/*
 * Converts the drop-down index into a timeout and stores a FrameRateLimiter built from it through
 * setColorScheme.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.boot.display.FrameRateLimiter;
import com.elvovex.lib.b.b.b.login.GameBoard;

class IdleTimeoutAction implements DropDownListener {

	final SettingsPanel panel;
	final DropDownList choice;
	final GameBoard settings;
	
	IdleTimeoutAction(SettingsPanel panel, DropDownList choice, GameBoard settings) {
		this.panel = panel;
		this.choice = choice;
		this.settings = settings;
	}

	@Override
	public void onChanged() {
		int index = choice.getSelectedIndex();
		// Index 0 gives Integer.MAX_VALUE. Index 2 gives 60, at thirty per step.
		int timeout = index == 0 ? Integer.MAX_VALUE : (index * 30);
		settings.setColorScheme(new FrameRateLimiter(timeout));
	}
	
}
