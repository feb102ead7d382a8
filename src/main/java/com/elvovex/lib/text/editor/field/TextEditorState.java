package com.elvovex.lib.text.editor.field;

/**
 * These are used to indicate state changes.
 */
public enum TextEditorState {

	/* values */

	NORMAL,
	ROLLOVER,
	PRESSED;

	private static final TextEditorState[] ALL = values();

}
