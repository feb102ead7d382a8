/*
 * Empty localizer, used as Localizer.NONE. It has no locales and translates nothing, so
 * translateFor2 falls back to the default text after the "[i18n]: " marker.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;

final class NoLocalizer extends Localizer {

	NoLocalizer() {
	}
	
	@Override
	public LocaleSettings getLocale(int index) {
		throw new RuntimeException("No locale for index: " + index + ".");
	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public String translateFor(LocaleSettings locale, String unlocalized) {
		// we're empty, no translation
		return null;
	}
	
}
