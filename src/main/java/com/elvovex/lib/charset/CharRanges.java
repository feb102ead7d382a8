package com.elvovex.lib.charset;

/**
 * Tests for ranges of UTF-16 characters.
 */
public final class CharRanges {

	private CharRanges() {
	}

	/** True for either half of a surrogate pair (U+D800 to U+DFFF). */
	public static boolean isSurrogate(char ch) {
		return ch >= '\uD800' && ch <= '\uDFFF';
	}

	/** True for the private use area of the basic plane (U+E000 to U+F8FF). */
	public static boolean isPrivateUse(char ch) {
		return ch >= '\uE000' && ch <= '\uF8FF';
	}

}
