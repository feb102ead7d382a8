/*
 * Converts the drop-down index into a size that steps by 50 from 100 and stores it with setIndex.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.b.b.b.login.GameBoard;

class BufferSizeAction implements DropDownListener {
	
	final SettingsPanel panel;
	final DropDownList choice;
	final GameBoard settings;
	
	BufferSizeAction(SettingsPanel panel, DropDownList choice, GameBoard settings) {
		this.panel = panel;
		this.choice = choice;
		this.settings = settings;
	}

	@Override
	public void onChanged() {
		// Index 0 gives 100 and index 2 gives 200.
		int size = 100 + 50 * choice.getSelectedIndex();
		settings.setIndex(size);
	}
	
}
