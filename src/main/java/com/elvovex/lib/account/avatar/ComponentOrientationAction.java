/*
 * Maps a three-way toggle group to a text direction, where the middle choice means no explicit
 * direction. The result is written both to the GameBoard style and to the DirectionDefaults
 * default.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.bidi.DirectionDefaults;
import com.elvovex.lib.text.bidi.TextDirection;
import com.elvovex.lib.text.editor.field.SelectionListener;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.b.b.b.login.GameBoard;

class ComponentOrientationAction implements SelectionListener {
	
	final SettingsPanel panel;
	final ToggleGroup choice;
	final GameBoard settings;
	
	ComponentOrientationAction(SettingsPanel panel, ToggleGroup choice, GameBoard settings) {
		this.panel = panel;
		this.choice = choice;
		this.settings = settings;
	}

	@Override
	public void onSelectionChanged() {
		// set direction in settings
		TextDirection direction = null;
		// Index 0 is L2R, 1 is null and 2 is R2L. Any other index throws and leaves both targets
		// unchanged.
		switch(choice.getSelectedIndex()) {
			case(0): direction = TextDirection.L2R; break;
			case(1): direction = null; break;
			case(2): direction = TextDirection.R2L; break;
			default: throw new RuntimeException("Index not implemented: " + choice.getSelectedIndex());
		}
		
		// apply to ui
		settings.setStyle(direction);
		DirectionDefaults.setDefault(direction);
	}
	
}
