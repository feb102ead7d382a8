/*
 * Listens to the system-keyboard toggle in the options dialog. On each toggle, it stores the
 * button's selected state as the hardware flag in KeyboardState.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.KeyboardState;

class SystemKeyboardOptionAction extends ToggleButtonAdapter {

	final EditorKeyboardCallback callback;
	final ToggleButton3 toggle;
	
	SystemKeyboardOptionAction(EditorKeyboardCallback callback, ToggleButton3 toggle) {
		this.callback = callback;
		this.toggle = toggle;
	}

	@Override
	public void onToggle() {
		KeyboardState.setHardwareEnabled(toggle.isSelected());
	}

}
