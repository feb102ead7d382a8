/*
 * Converts brace-tagged strings into StyledText, and bolds, tints or strikes through whole strings
 * or end-exclusive ranges. parseWithLookup makes one pass: it deletes each tag, tracks open styles
 * in local flags, and styles the span between consecutive tags. Link spans go to a
 * DecorationLookup, which also supplies icons and link coloring. SimpleMarkup emits this tag
 * syntax and uses the word-break helpers and linkifyMail.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.markup.text.StyledText;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.boot.log.Log2;

/**
 * Utility class to create DecoratedText.
 */
public final class StringDecorated {

	/**
	 * Lookup behind parse, so parsed links are dropped and link text gets no extra color.
	 */
	private static final DecorationLookup defaultLookup = new NullLookup();
	
    public static CharSequence parse(String text) {
    	return parseWithLookup(text, defaultLookup);
    }

    /** Same as parse. */
    public static CharSequence decorate(String text) {
    	return parse(text);
    }
    
    /**
     * Null gives null, and text without any '{' comes back as the same String, so the result is
     * either a String or a StyledText.
     */
    public static CharSequence parseWithLookup(String text, DecorationLookup lookup) {
    	CharSequence result = text;
	    if (text == null) {
	    	text = null;
	    	result = null;
	    } else if (text.indexOf('{') < 0) {  // is there nothing to format?
	    	// no formatting
	    	result = text;
	    } else {
			// we'll modify the string!
			StyledText styled = new StyledText(text);
			try {
				// keep current settings
				boolean code = false;
				boolean line = false;
				boolean kill = false;
				boolean tint = false;
				int tintColor = 0;
				int fillColor = 0;
				boolean bold = false;
				// keep links for later
				String linkId = null;
				int linkOffset = 0;
				// scan text for formatting
				int offset = 0;
				// searchFrom moves the search past an unknown tag's '}' while offset stays at its
				// '{', so that tag is not found again but still receives the open styles.
				int searchFrom = 0;
				int offset2;
				// For "a{BOLD}bc{/BOLD}d", the first tag is deleted with nothing open, leaving
				// offset 1; the next '{' is at 3, so bold covers "bc" before that tag goes, giving
				// "abcd".
				while ((offset2 = styled.indexOf('{', MathUtil.max(offset, searchFrom))) >= 0) {
					// apply formatting to the text since the last tag
					if (code) {
						styled.setCodeRange(offset, offset2 - offset);
					}
					if (line) {
						styled.setUnderlinedRange(offset, offset2 - offset);
					}
					if (kill) {
						styled.setErasedRange(offset, offset2 - offset);
					}
					if (tint) {
						styled.setTintRange(tintColor, offset, offset2 - offset);
					}
					if (fillColor != 0) {
						styled.setFillRange(fillColor, offset, offset2 - offset);
					}
					if (bold) {
						styled.setBoldRange(offset, offset2 - offset);
					}
					// Link text takes the lookup's tint, and its underline only when tinting is
					// on.
					if (linkId != null) {
						if (lookup != null && lookup.isTinted()) {
							styled.setTintRange(lookup.tintColor(), offset, offset2 - offset);
							if (lookup.isUnderlined()) {
								styled.setUnderlinedRange(offset, offset2 - offset);
							}
						}
					}
					// read special character
					offset = styled.indexOf('}', offset2);
					// Without a closing '}' the tag is taken to end two characters later, so
					// format holds only the character after the brace.
					if (offset < 0) {
						Log2.debug("Illegal tag format at index " + offset2 + " for text: " + styled);
						offset = offset2 + 2;
					}
					// either new formatting or turning off formatting
					String format = styled.substring(offset2+1, offset);
					// Tags match by prefix, so "BOLDX" counts as BOLD; resetting offset to offset2
					// after deletion starts the next span where the tag stood.
					if (format.startsWith("CODE")) {
						// code styled string
						code = true;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("/CODE")) {
						// end of code styled string
						code = false;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("BOLD")) {
						// bold styled string
						bold = true;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("/BOLD")) {
						// end of bold styled string
						bold = false;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("LINE")) {
						// start of underlined string
						styled.delete(offset2, offset+1);
						offset = offset2;
						line = true;
					} else if (format.startsWith("/LINE")) {
						// end of underlined string
						styled.delete(offset2, offset+1);
						offset = offset2;
						line = false;
					} else if (format.startsWith("KILL")) {
						// kill marked string
						kill = true;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("/KILL")) {
						// end of kill marked string
						kill = false;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("TINT")) {
						// tinted string
						tint = true;
						styled.delete(offset2, offset+1);
						// The color follows "TINT:" with an optional 0x; parsing as long then
						// casting keeps eight-digit values, so "FF00FF00" becomes a negative int.
						// A malformed color still turns tinting on, using 0xFFFF0000.
						if (format.length() >= 5) {
							String sColor = format.substring(5);
							if (sColor.startsWith("0x")) {
								sColor = sColor.substring(2);
							}
							try {
								tintColor = (int) Long.parseLong(sColor, 16);
							} catch (NumberFormatException exception) {
								// error: illegal color format!
								Log2.debug("Illegal TINT-color.", exception);
								tintColor = 0xFFFF0000;
							}
						} else {
							// error: illegal color format!
							Log2.debug("Illegal TINT-format (too short)");
							tintColor = 0xFFFF0000;
						}
						offset = offset2;
					} else if (format.startsWith("/TINT")) {
						// end of tinted string
						tint = false;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("FILL")) {
						// colored string
						styled.delete(offset2, offset+1);
						// Zero means no fill, so a FILL color parsing to 0 applies nothing.
						if (format.length() >= 5) {
							String sColor = format.substring(5);
							if (sColor.startsWith("0x")) {
								sColor = sColor.substring(2);
							}
							try {
								fillColor = (int) Long.parseLong(sColor, 16);
							} catch (NumberFormatException exception) {
								// error: illegal color format!
								Log2.debug("Illegal FILL-color.", exception);
								fillColor = 0xFFFF0000;
							}
						} else {
							// error: illegal color format!
							Log2.debug("Illegal FILL-format (too short)");
							fillColor = 0xFFFF0000;
						}
						offset = offset2;
					} else if (format.startsWith("/FILL")) {
						// end of filled string
						fillColor = 0;
						styled.delete(offset2, offset+1);
						offset = offset2;
					} else if (format.startsWith("WRAP")) {
						// wrap the text at this position
						styled.delete(offset2, offset+1);
						styled.insertNewline(offset2);
						offset = offset2;
					} else if (format.startsWith("LINK")) {
						// start of link
						styled.delete(offset2, offset+1);
						// linkOffset is the link start with earlier tags removed; for
						// "x{LINK:u}ab{/LINK}", /LINK reports offset 1 and length 2 together with
						// the current TINT state.
						if (format.length() >= 5) {
							linkId = format.substring(5);
						} else {
							Log2.debug("Illegal LINK-format (too short)");
							linkId = "";
						}
						linkOffset = offset2;
						offset = offset2;
					} else if (format.startsWith("/LINK")) {
						// end of link
						styled.delete(offset2, offset+1);
						if (lookup != null) {
							if (linkId != null) {
								// remember link
								lookup.addLink(linkId, tint, tintColor, linkOffset, offset2 - linkOffset);
							}
						} else {
							Log2.warn("LINK created without lookup.");
						}
						offset = offset2;
						linkId = null;
					} else if (format.startsWith("ICON")) {
						// icon
						styled.delete(offset2, offset+1);
						Picture icon = null;
						if (format.length() >= 5) {
							if (lookup != null) {
								icon = lookup.findIcon(format.substring(5));
							} else {
								Log2.warn("ICON created without lookup.");
							}
						} else {
							Log2.debug("Illegal ICON-format (too short)");
						}
						styled.insertIcon(icon, offset2);
						offset = offset2;
					} else {
						// ignore special formatting, but keep its characters in the open styles
						searchFrom = offset + 1;
						offset = offset2;
					}
				}
				
				// apply remaining formatting
				if (code) {
					styled.setCodeRange(offset, styled.length() - offset);
				}
				if (line) {
					styled.setUnderlinedRange(offset, styled.length() - offset);
				}
				if (kill) {
					styled.setErasedRange(offset, styled.length() - offset);
				}
				if (tint) {
					styled.setTintRange(tintColor, offset, styled.length() - offset);
				}
				if (fillColor != 0) {
					styled.setFillRange(fillColor, offset, styled.length() - offset);
				}
				if (bold) {
					styled.setBoldRange(offset, styled.length() - offset);
				}
				if (linkId != null) {
					if (lookup != null && lookup.isTinted()) {
						styled.setTintRange(lookup.tintColor(), offset, styled.length() - offset);
						if (lookup.isUnderlined()) {
							styled.setUnderlinedRange(offset, styled.length() - offset);
						}
					}
				}
				result = styled;
			} catch (Exception exception) {
				// error - oops
				Log2.warn("StringDecorated: error parsing text \"" + text + "\".", exception);
				// On failure the partly styled text is still returned rather than the plain input.
				result = styled; 
			}
	    }
	    return result;
	}
    
	public static DecoratedText tint(String text, int color) {
		return StringDecorated.tintRange(text, color, 0, text.length());
	}
	
	public static DecoratedText tintRange(String text, int color, int start, int end) {
		StyledText decorated = new StyledText(text);
		decorated.setTintRange(color, start, end - start);
		return decorated;
	}
	
	public static DecoratedText strikethroughRange(String text, int start, int end) {
		StyledText decorated = new StyledText(text);
		decorated.setErasedRange(start, end - start);
		return decorated;
	}
	
	public static DecoratedText strikethrough(String text) {
		return StringDecorated.strikethroughRange(text, 0, text.length());
	}
	
	/**
	 * Returns the later of the last space and last newline at or before position, or -1 if neither
	 * exists.
	 */
	static int lastWordBreak(String text, int position) {
		// read recent finished words
		int position1 = text.lastIndexOf(' ', position);
		int position2 = text.lastIndexOf('\n', position);
		if (position1 >= 0) {
			if (position2 < 0) {
				position2 = position1;
			} else {
				position2 = MathUtil.max(position1, position2);
			}
		}
		return position2;
	}
	
	/**
	 * Returns the earlier of the next space and next newline from position on, or -1 if neither
	 * exists.
	 */
	static int nextWordBreak(String text, int position) {
		int position1 = text.indexOf(' ', position);
		int position2 = text.indexOf('\n', position);
		if (position1 >= 0) {
			if (position2 < 0) {
				position2 = position1;
			} else {
				position2 = MathUtil.min(position1, position2);
			}
		}
		return position2;
	}
	
	public static DecoratedText boldRange(String text, int start, int end) {
		StyledText decorated = new StyledText(text);
		decorated.setBoldRange(start, end - start);
		return decorated;
	}
	
	public static DecoratedText bold(String text) {
		return StringDecorated.boldRange(text, 0, text.length());
	}
	
	public static String linkifyMail(String text) {
		// add mail hyperlinks - also check that it's in some link or other!
		int position = 0;
		String result = text;
		try {
			// An '@' counts when it is not first, follows no space or newline, and a '.' comes
			// before the next word break; if no break separates it from the last "{LINK:", it
			// already sits in a link and the scan jumps past.
			while ((position = result.indexOf("@", position)) >= 0) {
				int start = position;
				int end = result.indexOf('.', start);
				int spc = nextWordBreak(result, start);
				if ((start >= 1) && (result.charAt(start-1) != ' ') && (result.charAt(start-1) != '\n') && (end >= 0) && ((spc < 0) || (spc > end))) {
					// insert mailto: link
					int pos2 = result.lastIndexOf("{LINK:", start);
					int wsl = (pos2 >= 0) ? nextWordBreak(result, pos2) : -1;
					if ((pos2 >= 0) && ((wsl < 0) || (wsl > start))) {
						// is in link already - skip
						position = result.indexOf("{/LINK}", start);
						if (position < 0) {
							position = result.length();
						}
					} else {
						// find link
						start = lastWordBreak(result, start);
						if (start < 0) {
							start = 0;
						} else {
							start = start + 1;
						}
						// if a tag is in the way, go past
						pos2 = result.lastIndexOf('}', position);
						if (pos2 > start) {
							start = pos2 + 1;
						}
						// find end of word
						pos2 = nextWordBreak(result, position);
						if (pos2 < 0) {
							pos2 = result.length();
						}
						end = pos2;
						// check for approaching tag
						pos2 = result.indexOf('{', start);
						if ((pos2 >= 0) && (pos2 < end)) {
							end = pos2;
						}
						// remove ending sentence symbols
						if ((end-1 >= 0) && ((result.charAt(end-1) == '\n') || (result.charAt(end-1) == '.') || (result.charAt(end-1) == '!') || (result.charAt(end-1) == '?') || (result.charAt(end-1) == ',') || (result.charAt(end-1) == ':') || (result.charAt(end-1) == ';'))) {
							end = end - 1;
						}
						String email = result.substring(start, end);
						// The jump that follows, 19 plus twice the address length, keeps either
						// copy of the address from being scanned again.
						result = result.substring(0, start) + "{LINK:mailto:" + email + "}" + email + "{/LINK}" + result.substring(end);
						// advance
						position = start + 6 + "mailto:".length() + email.length() + email.length() + 6;
					}
				} else {
					// advance
					position = start + 1;
				}
			}
		} catch (Exception exception) {
			// error - oops
			Log2.warn("StringDecorated: error formatting mail \"" + result + "\".", exception);
		}
		return result;
	}
	
    /**
     * A zero-width joiner after each '{' makes the parser treat it as an unknown tag and keep it
     * as text.
     */
    public static String escapeTags(String text) {
    	if (text != null) {
    		text = text.replace("{", "{\u200d");
    	}
    	return text;
    }
	    
}
