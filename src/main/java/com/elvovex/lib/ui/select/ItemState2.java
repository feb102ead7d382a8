package com.elvovex.lib.ui.select;

/**
 * Three-step state of a choice item, in the order normal, rollover, pressed.
 */
public enum ItemState2 {
	
	NORMAL, ROLLOVER, PRESSED;
	
	private static final ItemState2[] STATES = values();
		
}
