/*
 * Frame listener that puts the hardware and on-screen keyboard modes back to the values
 * TerminalWindow saved when it was shown.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.ui.select.SingleSelectListener;
import com.elvovex.lib.boot.input.KeyboardState;

class TerminalWindowStateListener implements SingleSelectListener {

	final TerminalWindow window;

	TerminalWindowStateListener(TerminalWindow window) {
		this.window = window;
	}

	@Override
	public void update() {
		// reverts keyboard input mode to before
		KeyboardState.setHardwareEnabled(window.savedEchoMode);
		KeyboardState.setOnscreenEnabled(window.savedWrapMode);
	}

}
