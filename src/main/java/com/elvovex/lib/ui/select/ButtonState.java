/*
 * Lists three button states, NORMAL, ROLLOVER and PRESSED, and keeps values() in a private array.
 */
package com.elvovex.lib.ui.select;

public enum ButtonState {
	
	NORMAL, ROLLOVER, PRESSED;
	
	private static final ButtonState[] STATES = values();
	
}
