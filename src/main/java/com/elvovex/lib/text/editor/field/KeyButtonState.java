package com.elvovex.lib.text.editor.field;

/**
 * Various states that a button can be in.
 */
public enum KeyButtonState {

    /** Normal state. */
	NORMAL, 
    /** Rollover of an interactive element on the display. */ 
    ROLLOVER,
    /** Pressed or clicked button. */
    PRESSED;

	/**
	 * The array from values() is held once, since every call to values() makes a new array.
	 */
	private static final KeyButtonState cachedValues[] = values();
	
}
