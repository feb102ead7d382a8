/*
 * On Enter, takes the text after the last prompt as the command, records it in history and runs
 * it.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.editor.field.EnterKeyAdapter;

class TerminalEnterAction extends EnterKeyAdapter {

	final TerminalView terminal;

	TerminalEnterAction(TerminalView terminal) {
		this.terminal = terminal;
	}

	@Override
	public void onEnter() {
		String command = terminal.input.getDisplayText().toString().substring(terminal.inputStart());

		// add to history
		terminal.history.add(command);
		// Set to size, one past the end, so the next up arrow recalls this command.
		terminal.historyIndex = terminal.history.size();

		// let command run...
		terminal.commandHandler.onCommand(command);

		terminal.input.hideContextMenu();
	}

}
