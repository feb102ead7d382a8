package com.elvovex.lib.font;

/**
 * Some types of alignment applicable to rendered text.
 */
public enum Alignment {

	/** Align the text to the leading (start) edge. */
	NATURAL,
	
	/** Align the text to the trailing (end) edge. */
	NATURAL_OPPOSITE,
	
	/** Align the text to the popular leading edge. */	
	POPULAR,
	
	/** Align the text to the popular trailing edge. */
	POPULAR_OPPOSITE,
	
	/** Align the text to the center of the bound. */
	CENTRED;
	
	/** Cached values. */
	private static final Alignment[] VALUES = Alignment.values(); 
	
}
