package com.elvovex.lib.gui.scroll;

/**
 * A very simple button state enumeration.
 */
public enum ButtonState {

	NORMAL, ROLLOVER, PRESSED;
	
	/**
	 * Cached copy of values(), so lookups do not allocate a new array each call.
	 */
	private static final ButtonState[] VALUES = values();
	
}
