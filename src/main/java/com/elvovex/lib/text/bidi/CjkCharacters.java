package com.elvovex.lib.text.bidi;

/**
 * Character checks for certain CJK characters.
 */
final class CjkCharacters {

	/** Returns true for characters from CJK symbols and scripts! */
	static boolean isCjk(char c) {
		// The ideographic comma and full stop are excluded even though they lie in the range.
		return (c>=0x3000) && (c<=0xfaff) && (c!=0x3002) && (c!=0x3001); // (except ideographic comma and full stop)
	}
	
}
