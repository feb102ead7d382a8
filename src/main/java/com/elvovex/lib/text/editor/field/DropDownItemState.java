/*
 * Normal, hovered and held-down states of one drop-down item.
 */
package com.elvovex.lib.text.editor.field;

public enum DropDownItemState {
	
	NORMAL,
	ROLLOVER,
	PRESSED;
	
	
	private static final DropDownItemState[] VALUES = values();
	
}
