/*
 * Localizer over a fixed array of translators plus a map keyed by each translator's locale. size
 * and getLocale follow the array order, while translateFor searches the map.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.properties.ObjectMap;

final class LocalizerList extends Localizer {

	final Translator[] localizers;
	final ObjectMap localeMap;
	
	LocalizerList(Translator[] localizers, ObjectMap localeMap) {
		this.localizers = localizers;
		this.localeMap = localeMap;
	}

	@Override
	public LocaleSettings getLocale(int index) {
		return localizers[index].getLocale();
	}
	
	@Override
	public int size() {
		return localizers.length;
	}
	
	@Override
	public String translateFor(LocaleSettings locale, String unlocalized) {
		// A null locale yields null, so Localizer.translateFor2 never asks a translator for it.
		if (locale != null) {
			// === full locale match? ===
			Translator translator = (Translator) localeMap.get(locale); 
			if (translator != null) {
				return translator.translate(unlocalized);
			}
	
			// === try to match language only ===
			
			// check without country
			for (int i = 0; i < localeMap.size(); i++) {
				LocaleSettings traslatorLocale = (LocaleSettings) localeMap.keyAt(i);
				if (traslatorLocale.getLanguage() == locale.getLanguage() &&
						traslatorLocale.getCountry() == null) {
					// return this translator without country check
					translator = (Translator) localeMap.get(traslatorLocale);
					return translator.translate(unlocalized);
				}
			}
	
			// check language only
			for (int i = 0; i < localeMap.size(); i++) {
				LocaleSettings traslatorLocale = (LocaleSettings) localeMap.keyAt(i);
				if (traslatorLocale.getLanguage() == locale.getLanguage() &&
						traslatorLocale.getCountry() != null) {
					// return this translator without country check
					translator = (Translator) localeMap.get(traslatorLocale);
					return translator.translate(unlocalized);
				}
			}
	
			// === no match ===
			return null;
		} else {
			return null;
		}
	}
	
}
