/*
 * Lists the press states of a select item, NORMAL, ROLLOVER and PRESSED, with values() kept
 * privately.
 */
package com.elvovex.lib.ui.select;

public enum ToggleState {
	
	NORMAL, ROLLOVER, PRESSED;
	
	private static final ToggleState[] STATES = values();
		
}
