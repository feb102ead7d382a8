package com.elvovex.lib.markup;

import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.boot.log.Log2;

/**
 * Implementation for a "simple markup" format.<br>
 */
public final class SimpleMarkup implements MarkupTransform {

	public final static SimpleMarkup INSTANCE = new SimpleMarkup();
	
	private SimpleMarkup() {}
	
	@Override
	public String transform(String text) {
		int position = 0;
		String result = text;
		try {
			// bold text
			while ((position = result.indexOf("**", position)) >= 0) {
				// position is never advanced here: each replacement removes both markers, so
				// searching again from the same index finds the next pair. For example, "a**b**c"
				// becomes "a{BOLD}b{/BOLD}c".
				int end = result.indexOf("**", position+2);
				// Without a closing marker the tag runs to the end, so "x**y" becomes
				// "x{BOLD}y{/BOLD}".
				if (end < 0) {
					end = result.length();
				}
				String suffix = "";
				if (end < result.length()) {
					suffix = result.substring(end+2);
				}
				result = result.substring(0, position) + "{BOLD}" + result.substring(position+2, end) + "{/BOLD}" + suffix;
			}
			
			// underlined text
			position = 0;
			while ((position = result.indexOf("__", position)) >= 0) {
				int end = result.indexOf("__", position+2);
				if (end < 0) {
					end = result.length();
				}
				String suffix = "";
				if (end < result.length()) {
					suffix = result.substring(end+2);
				}
				result = result.substring(0, position) + "{LINE}" + result.substring(position+2, end) + "{/LINE}" + suffix;
			}
			
			// kill text
			position = 0;
			while ((position = result.indexOf("--", position)) >= 0) {
				// A marker must be followed by a character other than '>', so "-->" arrows and a
				// "--" that ends the text stay literal and are stepped over.
				if ((result.length() > (position + 2)) && (result.charAt(position + 2) != '>')) {
					int end = result.indexOf("--", position+2);
					if (end < 0) {
						end = result.length();
					}
					String suffix = "";
					if (end < result.length()) {
						suffix = result.substring(end+2);
					}
					result = result.substring(0, position) + "{KILL}" + result.substring(position+2, end) + "{/KILL}" + suffix;
				} else {
					position = position + 2;
				}
			}

			// code text
			position = 0;
			while ((position = result.indexOf("''", position)) >= 0) {
				int end = result.indexOf("''", position+2);
				if (end < 0) {
					end = result.length();
				}
				String suffix = "";
				if (end < result.length()) {
					suffix = result.substring(end+2);
				}
				result = result.substring(0, position) + "{CODE}" + result.substring(position+2, end) + "{/CODE}" + suffix;
			}

			// colored text - [COLOR-NAME]#colored text with that color#
			position = 0;
			int end = 0;
			// The nearest '[' before "]#" opens the color name and the next '#' closes the colored
			// text, so "[red]#hi# x" gives name "red", colored "hi" and suffix " x".
			while ((position = result.indexOf("]#", position)) >= 0) {
				int start = result.lastIndexOf("[", position);
				if (start < 0) {
					start = 0;
				}
				end = result.indexOf("#", position+2);
				if (end < 0) {
					end = result.length();
				}
				// get values
				String prefix = result.substring(0, start);
				String suffix = "";
				if (end < result.length()) {
					suffix = result.substring(end+1);
				}
				String color = result.substring(start+1, position).toLowerCase();
				String colored = result.substring(position+2, end);
				// check color
				String hexColor = null;
				try {
					// The top byte is forced to 0xFF before hex conversion.
					hexColor = ColorMath.toHexString(NamedColor.parseRgb(color) | 0xFF000000);
				} catch (Exception exception) {
					// error!
					Log2.debug("Error parsing color: \"" + color + "\".", exception);
				}
				// transform
				if (hexColor != null) {
					result = prefix + "{TINT:" + hexColor + "}" + colored + "{/TINT}";
				} else {
					// no color to tint with? keep the text as it is
					suffix = result.substring(position + 2);
					result = result.substring(0, position + 2);
				}
				// advance
				position = result.length();
				result = result + suffix;
			}
			
			// handle www.* links
			if (result.startsWith("www.")) {
				result = "http://" + result;
			}
			result = result.replace("\nwww.", "\nhttp://www.");
			result = result.replace(" www.", " http://www.");
			result = result.replace("}www.", "}http://www.");
			
			// insert links
			position = 0;
			while ((position = result.indexOf("://", position)) >= 0) {
				// find starting position of link
				int start = position - 1;
				boolean done = false;
				while (!done && (start >= 0)) {
					if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(result.charAt(start)) < 0) {
						start = start + 1;
						done = true;
					} else {
						start = start - 1;						
					}
				}
				if (start < 0) {
					start = 0;
				}
				// is this inside of a link already?
				if ((start >= 6) && (result.indexOf("{LINK:", start-6) == (start-6))) {
					end = result.indexOf("{/LINK}", start);
					if (end < 0) {
						end = result.length();
					}
					position = end;
				} else {
					// find end position of link
					end = StringDecorated.nextWordBreak(result, position);
					if (end < 0) {
						end = result.length();
					}
					// The URL stops at a space or newline, or earlier at a '{' so a following tag
					// is not swallowed; a '[' before that point extends it through ']'.
					int end2 = result.indexOf("{", position);
					if ((end2 < 0) || (end2 >= end)) {
						end2 = end;
					}
					end = end2;
					// check for a bracketed label
					int start2 = result.indexOf("[", position);
					if ((start2 >= 0) && (start2 < end)) {
						end = result.indexOf("]", start2);
						if (end < 0) {
							end = result.length();
						} else {
							end = end + 1;
						}
					}
					// which link?
					String prefix = result.substring(0, start);
					String link = result.substring(start, end);
					String suffix = result.substring(end);
					start = link.indexOf("[");
					if (start >= 0) {
						String value = link.substring(0, start);
						link = link.substring(start+1);
						if ((link.length() >= 1) && (link.charAt(link.length()-1) == ']')) {
							link = link.substring(0, link.length()-1);
						}
						result = prefix + "{LINK:" + value + "}" + link + "{/LINK}";
					} else {
						result = prefix + "{LINK:" + link + "}" + link + "{/LINK}";						
					}
					// advance
					position = result.length();
					result = result + suffix;
				}
			}
	
		} catch (Exception exception) {
			// error!
			Log2.debug("StringDecoratedMarkupNM: error parsing text \"" + result + "\".", exception);
		}
		
		// linkify mail addresses now!
		return StringDecorated.linkifyMail(result);
	}
	
    
}
