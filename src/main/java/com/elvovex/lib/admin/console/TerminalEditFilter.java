package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.editor.field.InputFilter;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;

class TerminalEditFilter implements InputFilter {
	
	final TerminalView terminal;

	TerminalEditFilter(TerminalView terminal) {
		this.terminal = terminal;
	}

	@Override
	public boolean acceptChar(CharSequence text, int caretPosition, char c) {
		if (c == '\u0000') {
			// always allow this
			return true;
		}
		return guardEdit(text, caretPosition);
	}

	@Override
	public boolean acceptKey(final CharSequence text, final int caretPosition, InputState state, Key key, boolean repeating) {
		boolean accept = true;
		if (key == Key.SHIFT || key == Key.SHIFT_LOCK || key == Key.CONTROL || key == Key.ALTER) {
			// ignore those
		} else if (key == Key.C && state.isControl()) {
			// allow the copy shortcut
			
		} else if (key == Key.ENTER) {
			// do not add enter (=new line)
			accept = false;
			
		} else if (key == Key.BACKSPACE && ((!terminal.input.hasSelection() && caretPosition <= terminal.inputStart())
				|| (terminal.input.hasSelection() && (caretPosition < terminal.inputStart() || Math.min(terminal.input.getAnchor(), terminal.input.getCaret()) < terminal.inputStart())))) {
			accept = false;

		} else if (caretPosition <= terminal.inputStart() && key == Key.ARROW_LEFT) {
			accept = false;
			
		} else if (key == Key.ARROW_UP) {
			if (!repeating) {
				terminal.input.setSelectionUnscaled(terminal.inputStart(), terminal.input.getDisplayText().length());
				terminal.input.deleteForward();
				
				terminal.historyIndex = terminal.historyIndex - 1;
				if (terminal.historyIndex >= 0) {
					terminal.input.appendText((CharSequence) terminal.history.get(terminal.historyIndex));
				}
				if (terminal.historyIndex < 0) {
					terminal.historyIndex = 0;
				}
			}
			accept = false;
		
		} else if (key == Key.ARROW_DOWN) {
			if (!repeating) {
				terminal.input.setSelectionUnscaled(terminal.inputStart(), terminal.input.getDisplayText().length());
				terminal.input.deleteForward();
				
				if (terminal.historyIndex < terminal.history.size()) {
					terminal.input.appendText((CharSequence) terminal.history.get(terminal.historyIndex));
				}
				terminal.historyIndex = terminal.historyIndex + 1;
				if (terminal.historyIndex > terminal.history.size()) {
					terminal.historyIndex = terminal.history.size();
				}
			}
			accept = false;

		} else {
			accept = guardEdit(text, caretPosition);
		}
		
		return accept;
	}

	private void revertEdit(CharSequence text, int caretPosition) {
		// anything typed with caret position before the input start will make the caret jump to the end again
		if (caretPosition < terminal.inputStart()) {
			terminal.input.setCaretDirect(text.length());
			terminal.inputPanel.scrollToEnd();
		}
	}

	private boolean guardEdit(CharSequence text, int caretPosition) {
		revertEdit(text, caretPosition);
		return true;
	}

}
