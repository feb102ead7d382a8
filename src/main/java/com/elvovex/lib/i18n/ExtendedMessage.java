/*
 * Packs a message and its per-locale variants into one string of the form "[i18nx]: default
 * [code]: text ...", and reads one variant back out. build writes the default text first and then
 * one " [code]: " segment per entry of localeMap. Each text is escaped with the same "[]" and "/"
 * arguments that resolve later passes to unescape. resolve cuts a segment from just after its
 * marker up to the next " [" or the end of the string. It falls back to the default segment when
 * the locale is null or has no segment.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.properties.ObjectMap;
import com.elvovex.lib.text.TextUtil;

public class ExtendedMessage {
	
	private String text;
	private ObjectMap localeMap;
	
	public static String resolve(String text, LocaleSettings locale) {
		// Texts without the "[i18nx]: " prefix are returned unchanged.
		if (text.startsWith("[i18nx]: ")) {
			if (locale == null) {
				// check for default
				int defaultStart = "[i18nx]: ".length();
				int defaultEnd = TextUtil.indexOfOrLengthFrom(text, " [", defaultStart);
				String defaultOut = text.substring(defaultStart, defaultEnd); 
				text = TextUtil.unescape(defaultOut, "[]", "/");
			} else {
				// try to find translation
				String localeMark = " [" + locale.getCode() + "]: ";
				// For example, with "[i18nx]: Hi [de]: Hallo" and code "de", the mark " [de]: " is
				// found and start moves past it. No later " [" exists, so end is the length and
				// the result is "Hallo".
				int start = text.indexOf(localeMark);
				if (start >= 0) {
					// found the locale, unescape and return
					start += localeMark.length();
					int end = TextUtil.indexOfOrLengthFrom(text, " [", start);
					text = TextUtil.unescape(text.substring(start, end), "[]", "/");
				} else {
					// not found, fall back to default
					int defaultStart = "[i18nx]: ".length();
					int defaultEnd = TextUtil.indexOfOrLengthFrom(text, " [", defaultStart);
					String defaultOut = text.substring(defaultStart, defaultEnd); 
					text = TextUtil.unescape(defaultOut, "[]", "/");
				}
			}
		}
		
		return text; 
	}

	public String build() {
		// With no locale entries the bare text is returned without a prefix, and resolve then
		// passes it through as is.
		if (localeMap.size() == 0) {
			return text;
		} else {
			StringBuilder b = new StringBuilder();
			
			// default first
			b.append("[i18nx]: ");
			b.append(TextUtil.escape(text, "[]", "/"));
			
			// then for all locales we got
			for (int i = 0; i < localeMap.size(); i++) {
				LocaleSettings locale = (LocaleSettings) localeMap.keyAt(i);
				b.append(" [").append(locale.getCode()).append("]: ");
				b.append(TextUtil.escape((String) localeMap.get(locale), "[]", "/"));
			}
			
			return b.toString();
		}
	}
	
	@Override
	public String toString() {
		return build();
	}

}
