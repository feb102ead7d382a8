package com.elvovex.lib.font;

/**
 * Describes a substring of the overall text, from start character to end character offset.
 */
final class TextSpan {
	/**
	 * Start and end are character offsets into the overall text.
	 */
	int start;
	
	int end;
	
	int index;
}
