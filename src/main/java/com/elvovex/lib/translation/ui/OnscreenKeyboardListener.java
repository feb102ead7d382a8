/*
 * Toggle listener for the onscreen keyboard check box built by OptionsPanel; it writes the box
 * state to the components' board and updates the keyboard state.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.boot.input.KeyboardState;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class OnscreenKeyboardListener extends ToggleButtonAdapter {

	private final OptionsPanel owner;
	private final Components file;
	private final ToggleButton3 checkBox;

	OnscreenKeyboardListener(OptionsPanel owner, Components file, ToggleButton3 checkBox) {
		this.owner = owner;
		this.file = file;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onToggle() {
		// store the choice and pass it on to the keyboard state
		file.getBoard().setLocked(checkBox.isSelected());
		// The value passed on is read back from the board through isOpen, the same getter
		// OptionsPanel uses to set the box's first state.
		KeyboardState.setHardwareEnabled(file.getBoard().isOpen());
	}
	
}
