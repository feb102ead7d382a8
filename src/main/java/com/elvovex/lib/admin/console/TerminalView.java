package com.elvovex.lib.admin.console;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.layout.InputKnob;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LineEditor;

/**
 * Terminal built from one editor holding both output and the current input after the last prompt.
 */
public class TerminalView extends TerminalBase {

	TerminalCommandListener commandHandler;
	/** The history of commands. */ 
	List history = new ArrayList(64);
	/**
	 * Starts at the end of history, one past the last entry, which stands for an empty line.
	 */
	int historyIndex = history.size();

	private com.elvovex.lib.view.layout.WeightedLinearLayout layout = new TerminalFocusPane(this, 4);

	LineEditor input;
	com.elvovex.lib.gui.scroll.ScrollBar inputPanel;

	public TerminalView() {
		this(Registry.DEFAULT);
	}

	public TerminalView(Resolver resolver) {
		super(resolver);

		// build an input edit field
		InputKnob textKnob = (InputKnob) getTheme().inputStyle();
		textKnob.activate();
		input = new TerminalInputField(this, textKnob);
		input.setCollation(Alignment.POPULAR);
		// The first prompt; inputStart assumes every input line begins with this two-character
		// prompt.
		input.appendText(">" + " ");
		input.setListener(new TerminalEnterAction(this));
		input.setFilter(new TerminalEditFilter(this));
		// The height limit is set very large so the editor grows and the scroll bar does the
		// scrolling.
		inputPanel = new com.elvovex.lib.gui.scroll.ScrollBar(getTheme().scrollStyle(), Ui.constrain(1073741824, Ui.margin(input, 2, 2, 2, 2)));
		layout.addExpanding(inputPanel);
	}
	
	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setCommandHandler(TerminalCommandListener handler) {
		this.commandHandler = handler;
	}
	
	/**
	 * Returns the offset where the user's input begins on the last line.
	 */
	final int inputStart() {
		// get position of last newline in display and skip the newline and the prompt "> "
		int start = TextUtil.lastIndexOfAnyChar(input.getDisplayText(), "\n") + ("> ".length() + 1);
		
		// trim to allowed range
		if (start < 0) {
			start = 0;
			
		} else if (start > input.getDisplayText().length()) {
			start = input.getDisplayText().length();
		}
		
		return start;
	}

	/**
	 * Caps the buffer at 1000 lines by deleting the oldest ones; 1005 lines lose 5.
	 */
	private void trimOutput() {
		final int MAX_LINES = 1000;
		
		// delete first lines
		int lines = input.countLines();
		if (lines > MAX_LINES) {
			input.deleteLines(lines - MAX_LINES);
		}

		// keep the latest output in view
		inputPanel.scrollToEnd();
	}

	@Override
	public void print(String text) {
		// reset selection if any... or make sure caret is inside input field
		input.selectAllOrCaret();
		input.appendText(text.endsWith("\n") ? text : text + "\n");

		// print prompt
		input.appendText(">" + " ");
		
		// make sure to keep buffer size small
		trimOutput();
	}

	/**
	 * Only a newline is appended; text is not printed, and no prompt follows.
	 */
	@Override
	public void println(String text) {
		// reset selection if any... or make sure caret is inside input field
		input.selectAllOrCaret();

		input.appendText("\n");
		
		// make sure to keep buffer size small
		trimOutput();
	}

	@Override
	public void printError(String text) {
		// reset selection if any... or make sure caret is inside input field
		input.selectAllOrCaret();

		input.appendText("ERROR: " + text + "\n");

		// print prompt
		input.appendText(">" + " ");
		
		// make sure to keep buffer size small
		trimOutput();
	}

}
