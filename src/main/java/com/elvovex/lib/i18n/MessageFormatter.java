package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.format.plural.CardinalFormatter;
import com.elvovex.lib.format.plural.RawFormatter;
import com.elvovex.lib.text.TextUtil;

/**
 * Formats variable parameterized messages following a formatting schema similar
 * to the one followed by MessageFormat (some smaller derivations may exist).
 */
public final class MessageFormatter {

	/** Lookup table for arg index placeholders. */
	private static final String[] indexPlaceholders = new String[] {
		"{0}", "{1}", "{2}", "{3}", "{4}"
	};

	/** Lookup table for arg prefixes. */
	private static final String[] argPrefixes = new String[] {
		"{0,", "{1,", "{2,", "{3,", "{4,"
	};

	/**
	 * Each argument replaces both plain "{i}" tags and typed "{i,type,...}" tags, in argument
	 * order.
	 */
	public static String format(LocaleSettings locale, String pattern, Object... args) {
		if (pattern == null) {
			return null;
		} else if (args != null) {
			for (int i = 0; i < args.length; i++) {
				String argText;
				if (args[i] instanceof String) {
					// extra check to translate strings if they are keys
					argText = Messages.getLocalizer().translateFor2(locale, (String) args[i]);
				} else {
					if (args[i] != null) {
						argText = args[i].toString();
					} else {
						argText = "<null>";
					}
				}

				// check index placeholder (replace, if found)
				String indexTag;
				if (i < indexPlaceholders.length) {
					indexTag = indexPlaceholders[i];
				} else {
					// Indices beyond the lookup tables build their tags on the fly, so any number
					// of arguments works.
					indexTag = "{" + i + "}"; 
				}
				if (pattern.contains(indexTag)) {
					pattern = pattern.replace(indexTag, argText);
				}
				
				// check argument (replace, if found)
				String argPrefix;
				if (i < argPrefixes.length) {
					argPrefix = argPrefixes[i];
				} else {
					argPrefix = "{"+ i + ","; 
				}

				int start = TextUtil.indexOfOrLength(pattern, argPrefix);
				while (start < pattern.length()) {
					// count braces
					// NOTE: We need to count braces for a case like this: "{0,plural,=1{1 item} other {# items}}"
					int braces = 1;
					int i2 = start + argPrefix.length();
					while (i2 < pattern.length() && braces > 0) {
						char c = pattern.charAt(i2);
						if (c == '{') {
							braces++;
						} else if (c == '}') {
							braces--; 
						}
						i2++;
					}
					
					// perform processing
					if (braces == 0) {
						// argument has subtype?
						int sep = TextUtil.indexOfCharFrom(pattern, ',', start + argPrefix.length());
						// The comma must fall inside the balanced token; otherwise it belongs to
						// later text.
						if (sep < i2) {
							// extract type and pattern
							String type = pattern.substring(start + argPrefix.length(), sep).trim();
							// Excludes the closing brace, e.g. "{0,plural,=1{1 item}}" gives type
							// "plural" and format "=1{1 item}".
							String format = pattern.substring(sep + 1, i2 - 1).trim();
							
							// apply the pattern formatting
							String formatted;
							if ("plural".equals(type)) {
								formatted = CardinalFormatter.INSTANCE.format(locale, format, argText);
							} else if ("select".equals(type)) {
								formatted = RawFormatter.INSTANCE.format(locale, format, argText);
							} else {
								// unknown type, log and fallback to regular formatting
								Log2.warn("Couldn't locate type \"" + type + "\".");
								formatted = argText;
							}

							// process the replacement
							pattern = pattern.substring(0, start) + formatted + pattern.substring(i2, pattern.length());
							
							// find next start from end of substituted string
							start = TextUtil.indexOfOrLengthFrom(pattern, argPrefix, start + formatted.length());
						} else {
							// no formatting, but at least we know it's the proper token
							Log2.warn("Couldn't find comma for \"" + pattern + "\".");

							// simply process the replacement
							pattern = pattern.substring(0, start) + argText + pattern.substring(i2, pattern.length());
							
							// find next start from end of substituted string
							start = TextUtil.indexOfOrLengthFrom(pattern, argPrefix, start + argText.length());
						}
					} else {
						// unbalanced braces
						Log2.error("Couldn't parse \"" + pattern + "\".");
						
						// end
						start = pattern.length();
					}
				}
			}

			return pattern;
		} else {
			return pattern;
		}
	}

}
