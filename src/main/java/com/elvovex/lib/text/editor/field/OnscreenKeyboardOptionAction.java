/*
 * Listens to the onscreen-keyboard toggle in the options dialog. On each toggle, it stores the
 * button's selected state as the onscreen flag in KeyboardState.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.KeyboardState;

class OnscreenKeyboardOptionAction extends ToggleButtonAdapter {

	final EditorKeyboardCallback callback;
	final ToggleButton3 toggle;
	
	OnscreenKeyboardOptionAction(EditorKeyboardCallback callback, ToggleButton3 toggle) {
		this.callback = callback;
		this.toggle = toggle;
	}

	@Override
	public void onToggle() {
		KeyboardState.setOnscreenEnabled(toggle.isSelected());
	}

}
