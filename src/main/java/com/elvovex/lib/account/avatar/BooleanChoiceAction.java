/*
 * Turns a three-way toggle group into a tri-state Boolean and writes it both to the GameBoard
 * overlay setting and to GlobalFlag.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.GlobalFlag;
import com.elvovex.lib.text.editor.field.SelectionListener;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.b.b.b.login.GameBoard;

class BooleanChoiceAction implements SelectionListener {
	
	final SettingsPanel panel;
	final ToggleGroup choice;
	final GameBoard settings;
	
	BooleanChoiceAction(SettingsPanel panel, ToggleGroup choice, GameBoard settings) {
		this.panel = panel;
		this.choice = choice;
		this.settings = settings;
	}

	@Override
	public void onSelectionChanged() {
		// set overlay in settings
		Boolean value = null;
		// Index 0 maps to TRUE, 1 to null and 2 to FALSE. Any other index throws before anything
		// is stored.
		switch(choice.getSelectedIndex()) {
			case(0): value = Boolean.TRUE; break;
			case(1): value = null; break;
			case(2): value = Boolean.FALSE; break;
			default: throw new RuntimeException("Index not implemented: " + choice.getSelectedIndex());
		}
		
    	// update ui
    	settings.setOverlay(value);

		// Receives the same value as the GameBoard, including null.
		GlobalFlag.setFlag(value);
	}
	
}
