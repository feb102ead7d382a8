package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;

/**
 * Supplies translations for one locale, as used by Localizer.of.
 */
public interface Translator {
	
	public LocaleSettings getLocale();
	
	public String translate(String unlocalized);

}
