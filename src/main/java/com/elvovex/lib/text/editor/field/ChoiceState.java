/*
 * States a ChoiceButton switches between: normal, hovered, and held down.
 */
package com.elvovex.lib.text.editor.field;

public enum ChoiceState {
	
	NORMAL,
	ROLLOVER,
	PRESSED;
	
	
	private static final ChoiceState[] VALUES = values();
	
}
