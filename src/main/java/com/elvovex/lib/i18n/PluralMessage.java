/*
 * Decodes texts of the form "[i18np]: base [p]: arg [p]: arg". The base is unescaped and
 * translated for the locale, each arg segment is split on " [p]: " and unescaped, and
 * MessageFormatter then fills the args into the translated base.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.math.ArrayUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class PluralMessage {
	
	public static String resolve(String text, LocaleSettings locale) {
		if (text.startsWith("[i18np]: ")) {
			// extract base
			String marker = " [p]: ";
			int end = TextUtil.indexOfOrLength(text, marker);
			String base = Messages.translateIn(locale, 
					TextUtil.unescape(text.substring("[i18np]: ".length(), end), "[]", "/"));
			
			// extract the args
			Object[] args;
			// For example, in "[i18np]: K [p]: 3" the marker starts at 10, so the base is "K". The
			// loop then starts at 16, finds no further marker, and collects the single arg "3".
			if (end < text.length()) {
				List<String> c = new ArrayList<String>(8);
				while (end < text.length()) {
					int start = end + marker.length();
					end = TextUtil.indexOfOrLengthFrom(text, marker, start);
					String element = TextUtil.unescape(text.substring(start, end), "[]", "/");
					c.add(element);
				}
				args = c.toArray(new String[c.size()]);
			} else {
				args = ArrayUtil.EMPTY_STRINGS;
			}

			// resolve plural
			text = MessageFormatter.format(locale, base, args);
		}

		return text;
	}

}
