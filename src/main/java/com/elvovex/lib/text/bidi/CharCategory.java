/*
 * Sorts each char into a coarse bidi category that TextDirection uses to detect a text's direction
 * and ResolvedBidiSequence uses to split text into runs and levels. Only letters and embedding
 * openers carry a direction. Pops, digits, punctuation, icons and blanks take theirs from context.
 * categoryOf tries an explicit switch before range tests, so a listed char never reaches the
 * script checks.
 */
package com.elvovex.lib.text.bidi;

import com.elvovex.lib.charset.CharRanges;

/**
 * Unicode character categories examining RTL/LTR flow.
 */
enum CharCategory {
	
	// directionality characters
		BIDI_PUT_L2R(TextDirection.L2R), // ltr-char, ltr-string, ltr-pdf-combo
		BIDI_PUT_R2L(TextDirection.R2L), // rtl-char, rtl-string, rtl-pdf-combo
		BIDI_POP(null), // pdf-combo
	// text
		TEXT_ABC_L2R(TextDirection.L2R), // character of an LTR alphabet
		TEXT_ABC_R2L(TextDirection.R2L), // character of an RTL alphabet
		TEXT_NUM(null), // digit or numeric symbol
		TEXT(null), // punctuation
	// icon, symbol
		ICON(null),
	// whitespace, control or no character
		NONE(null);

	/**
	 * The resolver gives digits this direction, and compares the parent run with it to decide
	 * whether digits need a raised level.
	 */
	public static final TextDirection DEFAULT_DIRECTION = TextDirection.L2R;
	
	private static final CharCategory[] ALL_CATEGORIES = CharCategory.values();

	/**
	 * Null means the category cannot fix a direction; detectOrDefault skips such chars when
	 * looking for the first directional one.
	 */
	private TextDirection direction;
	
	private CharCategory(TextDirection direction) {
		this.direction = direction;
	}
	
	public TextDirection getDirection() {
		return direction;
	}
	
	public static CharCategory categoryOf(char ch) {
		switch (ch) {
			// The char that stripMark substitutes for a removed mark is in this group, so a
			// stripped mark counts as NONE and joins the surrounding run.
			case '\0':
			case '\b':
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
			case '\u200b':
			case '\uffff':
				return NONE;
			// Punctuation joins the parent run, except that one between two numerics stays in a
			// digit run. For example, in an R2L run "1.5" gives all three chars L2R one level up.
			case '!':
			case '"':
			case '#':
			case '$':
			case '&':
			case '\'':
			case '(':
			case ')':
			case '*':
			case ',':
			case '-':
			case '.':
			case '/':
			case ':':
			case ';':
			case '<':
			case '>':
			case '?':
			case '@':
			case '[':
			case '\\':
			case ']':
			case '^':
			case '_':
			case '`':
			case '{':
			case '|':
			case '}':
			case '~':
			case '\u00a0':
			case '\u00a2':
			case '\u00a3':
			case '\u00a5':
			case '\u00a9':
			case '\u00ae':
			case '\u00b0':
			case '\u00b6':
			case '\u00b7':
			case '\u033a':
			case '\u2009':
			case '\u200a':
			case '\u200d':
			case '\u201c':
			case '\u201d':
			case '\u2026':
			case '\u2042':
			case '\u20a9':
			case '\u20ac':
			case '\u2120':
			case '\u2122':
			case '\u2300':
			case '\u2318':
			case '\u2325':
			case '\u2370':
			case '\u240d':
			case '\u2423':
			case '\u2424':
			    return TEXT;
			// In an R2L parent these start a digit run at the parent level plus one.
			case '%':
			case '+':
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case '=':
			case '\u00b1':
			case '\u00b2':
			case '\u00b3':
			case '\u00b9':
			case '\u00bc':
			case '\u00bd':
			case '\u00d7':
			case '\u00f7':
			case '\u0660':
			case '\u0661':
			case '\u0662':
			case '\u0663':
			case '\u0664':
			case '\u0665':
			case '\u0666':
			case '\u0667':
			case '\u0668':
			case '\u0669':
			case '\u06f0':
			case '\u06f1':
			case '\u06f2':
			case '\u06f3':
			case '\u06f4':
			case '\u06f5':
			case '\u06f6':
			case '\u06f7':
			case '\u06f8':
			case '\u06f9':
			case '\u2030':
			case '\u2031':
			case '\u2070':
			case '\u2074':
			case '\u2075':
			case '\u2076':
			case '\u2077':
			case '\u2078':
			case '\u2079':
			case '\u207a':
			case '\u207b':
			case '\u2080':
			case '\u2081':
			case '\u2082':
			case '\u2083':
			case '\u2084':
			case '\u2085':
			case '\u2086':
			case '\u2087':
			case '\u2088':
			case '\u2089':
			case '\u208a':
			case '\u208b':
			case '\u2205':
			case '\u2212':
			case '\u2218':
			case '\u2219':
			case '\u221e':
			case '\u2248':
			case '\u2264':
			case '\u2265':
			    return TEXT_NUM;
			// Counted as letters, so they decide the detected direction and start or join a letter
			// run.
			case '\u061c':
			case '\u200f':
				return TEXT_ABC_R2L;
			case '\u200e':
				return TEXT_ABC_L2R;
			// Icons take the parent direction. Every symbol mapToIcon outputs is listed here, so
			// displayed marks carry no direction.
			case '\u2022':
			case '\u2190':
			case '\u2191':
			case '\u2192':
			case '\u2193':
			case '\u21a9':
			case '\u21af':
			case '\u21ba':
			case '\u21bb':
			case '\u22c6':
			case '\u2328':
			case '\u2341':
			case '\u2343':
			case '\u2344':
			case '\u2347':
			case '\u2348':
			case '\u234c':
			case '\u2350':
			case '\u2353':
			case '\u2357':
			case '\u235f':
			case '\u25a0':
			case '\u25a1':
			case '\u25b2':
			case '\u25b3':
			case '\u25ba':
			case '\u25bb':
			case '\u25bc':
			case '\u25bd':
			case '\u25c4':
			case '\u25c5':
			case '\u25c6':
			case '\u25c7':
			case '\u25cb':
			case '\u25cf':
			case '\u25d1':
			case '\u25d4':
			case '\u25d5':
			case '\u25e6':
			case '\u2605':
			case '\u2606':
			case '\u2610':
			case '\u2611':
			case '\u2612':
			case '\u2620':
			case '\u2622':
			case '\u2623':
			case '\u262e':
			case '\u262f':
			case '\u2639':
			case '\u263a':
			case '\u2640':
			case '\u2642':
			case '\u2661':
			case '\u266a':
			case '\u266b':
			case '\u2706':
			case '\u2708':
			case '\u2709':
			case '\u2713':
			case '\u2714':
			case '\u2715':
			case '\u2716':
			case '\u2717':
			case '\u2718':
			case '\u272a':
			case '\u2764':
			case '\u27b2':
				return ICON;
			// The resolver keeps the opener in the parent run and resolves what follows with this
			// direction, one level up only if it differs from the parent's.
			case '\u202a':
			case '\u202d':
			case '\u2066':
			    return BIDI_PUT_L2R;
			case '\u202b':
			case '\u202e':
			case '\u2067':
			    return BIDI_PUT_R2L;
			// Ends the innermost opened run; resolveLetters also stops extending a letter run
			// here.
			case '\u202c':
			case '\u2069':
			    return BIDI_POP;
			// chess pieces
			case '\u2654':
			case '\u2655':
			case '\u2656':
			case '\u2657':
			case '\u2658':
			case '\u2659':
			case '\u265a':
			case '\u265b':
			case '\u265c':
			case '\u265d':
			case '\u265e':
			case '\u265f':
				// Returned as L2R letters, so they can fix the detected direction.
				return TEXT_ABC_L2R;
		}
		// A surrogate is half of a pair, so each half is categorized ICON on its own.
		if (CharRanges.isPrivateUse(ch) || CharRanges.isSurrogate(ch)) {
			return ICON;
		} else if (ArabicShaper.isArabic(ch) || HebrewCharacters.isHebrew(ch)) {
			return TEXT_ABC_R2L;
		}
		// Any other char, including unlisted scripts and symbols, counts as an L2R letter.
		return TEXT_ABC_L2R;
	}
	
}
