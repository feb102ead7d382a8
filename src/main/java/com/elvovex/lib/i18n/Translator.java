package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;

/**
 * Supplies translations for one locale, as used by Localizer.of.
 */
public interface Translator {
	
	public LocaleSettings getLocale();
	
	public String translate(String unlocalized);

	/** Translates the "Key[i18n]: default" text for the given locale. */
	public static String get(LocaleSettings locale, String text) {
		return com.elvovex.lib.text.Messages.translateIn(locale, text);
	}

}
