package com.elvovex.lib.text.bidi;

/**
 * Character checks for Hebrew characters.
 */
final class HebrewCharacters {

	/**
	 * Returns true if the character is a Hebrew letter or illegal Hebrew character!
	 */
	public static boolean isHebrew(char c) {
		// Covers the Hebrew block and the Hebrew presentation forms from 0xFB1D to 0xFB4F.
		return (c>=0x0590)&&(c<=0xFB4F) && ((c<=0x05FF)||(c>=0xFB1D));
	}
	
}
