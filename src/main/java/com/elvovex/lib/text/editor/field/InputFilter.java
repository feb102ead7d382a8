package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;

/**
 * Lets an editor veto keys and characters before they take effect, given the current text and
 * caret.
 */
public interface InputFilter {

	/* key filter */

	/**
	 * @return true to accept the action, false to discard it.
	 */
	public boolean acceptKey(CharSequence text, int caret, InputState state, Key key, boolean combo);

	/* character filter */

	/**
	 * @return true to accept the character, false to discard it.
	 */
	public boolean acceptChar(CharSequence text, int caret, char ch);

}
