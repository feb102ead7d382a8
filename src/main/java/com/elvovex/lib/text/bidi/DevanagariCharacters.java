package com.elvovex.lib.text.bidi;

/**
 * Character shaper for Devanagari/Sanskrit characters.
 */
final class DevanagariCharacters {

	/**
	 * Only the basic Devanagari block is recognised.
	 */
	public static boolean isDevanagari(char c) {
		return (c>=0x0900)&&(c<=0x097f);
	}
	
	/**
	 * Neighbours are accepted for symmetry with the Arabic shaper but are not used.
	 */
	public static char shapeDevanagari(char previous, char next, char current) {
		// no shaping: the current character is kept
		return current;
	}
	
}
