/*
 * Three press states a text button moves between during input.
 */
package com.elvovex.lib.text.editor.field;

public enum TextButtonState {

	NORMAL, ROLLOVER, PRESSED;
	
	private static final TextButtonState[] VALUES = values();
	
}
