package com.elvovex.lib.format.plural;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.TextUtil;

/**
 * Plural formatting helper class.
 */
public abstract class PluralFormatter implements PluralSupport {

	/**
	 * Protected constructor.
	 */
	protected PluralFormatter() {
		// nothing
	}

	/**
	 * Lookup order: exact "=N{", then the locale key, then "other", then the first "{"; both
	 * spaced and unspaced forms are tried at each step.
	 */
	public final String format(LocaleSettings localeSettings, String text, String number) {
		String plural;
		
		// collect the counts
		String counts = "=" + number + "{";
		// An exact match such as "=1{" wins over the category key, so "=0{none}" overrides
		// "one{...}".
		int pos = text.indexOf(counts);
		if (pos >= 0) {
			// found simple case
			plural = extractPattern(text, pos + counts.length(), number);
		} else {
			// only spaces...
			counts = "=" + number + " {";
			pos = text.indexOf(counts);
			if (pos >= 0) {
				// found simple case
				plural = extractPattern(text, pos + counts.length(), number);
			} else {
				// now attempt with plural identifier
				String key = pluralKey(localeSettings, number);
				
				// The key is matched as a plain substring, so "one{" also matches inside
				// "someone{"; choose pattern wording that avoids this.
				counts = key + "{";
				pos = text.indexOf(counts);
				if (pos >= 0) {
					// found simple case
					plural = extractPattern(text, pos + counts.length(), number);
				} else {
					// only spaces...
					counts = key + " {";
					pos = text.indexOf(counts);
					if (pos >= 0) {
						// found simple case
						plural = extractPattern(text, pos + counts.length(), number);
					} else {
						// try default fallback
						counts = "other{";
						pos = text.indexOf(counts);
						if (pos >= 0) {
							// found simple case
							plural = extractPattern(text, pos + counts.length(), number);
						} else {
							// only spaces...
							counts = "other {";
							pos = text.indexOf(counts);
							if (pos >= 0) {
								// found simple case
								plural = extractPattern(text, pos + counts.length(), number);
							} else {
								// take first pattern
								counts = "{";
								// Last resort: the first brace found, whatever its label, is used
								// so that some text is still shown.
								pos = text.indexOf(counts);
								if (pos >= 0) {
									// simple fallback
									plural = extractPattern(text, pos + counts.length(), number);
								} else {
									// cannot parse: use the number as is
									Log2.error("Cannot parse formatting \"" + text + "\".");
									// Without any "{" the raw number is returned and an error is
									// logged instead of throwing.
									plural = number;
								}
							}
						}
					}
				}
			}
		}
		
		return plural;
	}

	/**
	 * Returns the plural key which may be used in the pattern such as "one", ..."few", ..., "other", etc. to identify
	 * the pattern part consisting of the plural pattern of the specific locale for this category magnitude etc.
	 * @param localeSettings the locale settings used.
	 * @param number the number or null.
	 * @return the textual plural key used in the pattern.
	 */
	protected abstract String pluralKey(LocaleSettings localeSettings, String number);

	/**
	 * Returns the text from pos up to the next '}', with every '#' replaced by the number; nested
	 * braces are not supported.
	 */
	private String extractPattern(String text, int pos, String number) {
		int endPos = TextUtil.indexOfCharFrom(text, '}', pos);
		String pattern = text.substring(pos, endPos);
		return number != null ? pattern.replace("#", number) : pattern;
	}
	
	
}
