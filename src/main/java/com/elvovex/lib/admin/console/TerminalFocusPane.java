/*
 * Column layout that moves keyboard focus to the terminal input whenever it becomes active, so
 * typing lands at the prompt.
 */
package com.elvovex.lib.admin.console;

class TerminalFocusPane extends com.elvovex.lib.common.ui.ColumnLayout {

	final TerminalView terminal;

	TerminalFocusPane(TerminalView terminal, int margin) {
		super(margin);
		this.terminal = terminal;
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			// set focus to terminal input
			terminal.input.requestFocus();
		}
	}

}
