/*
 * Display states of a drop-down list; closing its popup returns it to NORMAL.
 */
package com.elvovex.lib.text.editor.field;

public enum MenuState {

	NORMAL, ROLLOVER, PRESSED, POPUPED;
	
	private static final MenuState[] VALUES = MenuState.values();
	
}
