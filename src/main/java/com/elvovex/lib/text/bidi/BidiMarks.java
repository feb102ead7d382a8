package com.elvovex.lib.text.bidi;

/**
 * Directionality mark helpers.
 */
public final class BidiMarks {

	// strip a given char of dir mark
	static char stripMark(char ch) {
		// Listed marks become U+200B, a zero-width space, so the length and all indices stay the
		// same. The missing break is harmless because default only breaks.
		switch (ch) {
		case '\u200e':
		case '\u200f':
		case '\u202a':
		case '\u202b':
		case '\u202c':
		      ch = '\u200b';
		default:
			break;
		}
		return ch;
	}
	
	// maps directionality marks to visible symbols
	static char mapToIcon(char ch) {
		// Each mark maps to exactly one visible char, so indices stay aligned with the source
		// text.
		switch (ch) {
		case '\u061c':
		case '\u200f':
			ch = '\u2347';
			break;
		case '\u200e':
			ch = '\u2348';
			break;
		case '\u202a':
		case '\u202d':
		case '\u2066':
			ch = '\u2344';
			break;
		case '\u202b':
		case '\u202e':
		case '\u2067':
			ch = '\u2343';
			break;
		case '\u202c':
		case '\u2069':
			ch = '\u2341';
			break;
		}
		return ch;
	}
	
}
