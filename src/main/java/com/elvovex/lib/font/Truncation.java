/*
 * Shortens text to fit a pixel width by measuring it with a TextLayout and appending an ellipsis
 * when it does not fit. Null stays null, and text that fits comes back as the same object.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.markup.text.StyledText;

public final class Truncation {

	private static final String ellipsis = String.valueOf('\u2026');  // ellipsis
	
	public static CharSequence truncate(TextLayout layout, CharSequence text, int width) {
		return truncate(layout, text, width, ellipsis);
	}
	
	public static CharSequence truncate(TextLayout layout, CharSequence text, int width, String ellipsis) {
		if (text == null) return null;
		// text fits completely
		if (layout.findIndexAt(text, width) == text.length()) return text;
		// check end point
		int endIndex = layout.findIndexAt(text, width - layout.getTextWidth(ellipsis));
		// A width too small for any character plus the ellipsis yields the ellipsis alone.
		if (endIndex <= 0) return ellipsis; 
		// add ellipsis
		if (text instanceof StyledText) {
			StyledText sliced = ((StyledText)text).slice(0, endIndex);
			sliced.append(ellipsis);
			return sliced;
		}
		else return text.subSequence(0, endIndex) + ellipsis; 
	}

}
