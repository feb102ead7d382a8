package com.elvovex.lib.text.doc;

// indication for events which affect the draw color of a link/reference
public enum LinkState {

	/**
	 * Link draw states: ORIGINAL uses the link's own tint, the others mix it toward white.
	 */
	ORIGINAL, ROLLOVER, SELECTED;
	
    private static final LinkState[] allStates = values();
    
}
