/*
 * Lists the interaction states that a ToggleItem moves between.
 */
package com.elvovex.lib.text.editor.field;

public enum ToggleItemState {

	NORMAL, ROLLOVER, PRESSED;
	
	private final static ToggleItemState[] VALUES = ToggleItemState.values();
	
}
