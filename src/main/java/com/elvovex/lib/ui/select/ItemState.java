/*
 * Lists the press states of a menu item, NORMAL, ROLLOVER and PRESSED, with values() kept
 * privately.
 */
package com.elvovex.lib.ui.select;

public enum ItemState {
	
	NORMAL, ROLLOVER, PRESSED;
	
	private static final ItemState[] STATES = values();
		
}
