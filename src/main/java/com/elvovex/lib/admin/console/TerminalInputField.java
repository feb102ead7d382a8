package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.layout.InputKnob;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.boot.app.Services;

/**
 * Editor that pastes clipboard text as a single trimmed line.
 */
class TerminalInputField extends LineEditor {

	final TerminalView terminal;

	TerminalInputField(TerminalView terminal, InputKnob textKnob) {
		super(textKnob);
		this.terminal = terminal;
	}

	@Override
	public void pasteText() {
		// get string from clipboard
		String text = Services.getScreen().getClipboard().getName();
		if (text != null) {
			// trim... and replace all \n with spaces
			text = text.trim().replace('\n', ' ');
			
			// put cleaner text back into the clipboard
			Services.getScreen().getClipboard().setName(text);
		}
		
		// and paste it in
		super.pasteText();
	}

}
