package com.elvovex.lib.text.editor.field;

/**
 * These are used to indicate state changes.
 */
public enum ButtonState2 {

	/* values */

	NORMAL,
	ROLLOVER,
	PRESSED;

	private static final ButtonState2[] ALL = values();

}
