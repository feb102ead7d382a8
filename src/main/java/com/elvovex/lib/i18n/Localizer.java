package com.elvovex.lib.i18n;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.properties.ObjectMap;

public abstract class Localizer {
	
	public static final Localizer NONE = new NoLocalizer();
	
	/**
	 * Builds a lookup from locale to translator; for duplicate locales, the map entry is decided
	 * by ObjectMap.put.
	 */
	public static Localizer of(Translator... translators) {
		// === create HashMap as look up map ===
		ObjectMap localeMap = new ObjectMap(translators.length);
		for (int i = 0; i < translators.length; i++) {
			localeMap.put(translators[i].getLocale(), translators[i]);
		}
		
		return new LocalizerList(translators, localeMap);
	}
	
	Localizer() {
	}

	public abstract int size();
	
	public abstract LocaleSettings getLocale(int index);

    /**
     * Translates the passed text using the current locale.
     */
	public String translate(String text) {
		return translateFor2(LocaleSettings.current(), text);
	}

	/**
	 * Translates the text for the current locale, then fills in the arguments.
	 */
	public String translate(String text, Object... args) {
		return format(LocaleSettings.current(), text, args);
	}

	public String translateDefault(String text) {
		return translateFor2(null, text);
	}

    /**
     * A null locale means the untranslated default text is used.
     */
    public String formatDefault(String text, Object... args) {
        return format(null, text, args);
    }

    /**
     * Translates the text for the given locale. Texts with the "[i18n]: " marker are looked up
     * (a null locale returns the default text after the marker); texts starting with "[i18np]: "
     * or "[i18nx]: " are resolved as plural or extended messages.
     *
     * @param locale the locale.
     * @param text the text.
     */
	public String translateFor2(LocaleSettings locale, String text) {
		// null safe!
		if (text == null) {
			// A null text becomes an empty string, so callers never receive null.
			text = "";
		} else {
			int i = text.indexOf("[i18n]: ");
	        if (i >= 0) {
	            if (LocaleSettings.BRACKETED.equals(locale)) {
	                // the special {} case, just bracket it - no normal translation processing!
	                text = "[" + text.substring(0, i) + "]";
	            } else if (locale == null) {
	                // just the default text
	                text = text.substring(i + "[i18n]: ".length());
	            } else {
					// translate the message according to our messages
	                String translated = translateFor(locale, text.substring(0, i));
	                if (translated != null) {
	                    // is it auto(fallback)??
	                    if (translated.startsWith("[i18na]")) {
	                        // which fallback?
	                        if (Messages.isFallback()) {
	                            // use the auto translation
	                            text = translated.substring("[i18na]".length());
	                        } else {
	                            // use the original message
	                            text = text.substring(i + "[i18n]: ".length());
	                        }
	                    } else {
	                        // just replace text with translated message (otherwise)
	                        text = translated;
	                    }
	                } else {
						// no translation, use the default text
						text = text.substring(i + "[i18n]: ".length());
					}
				}
			}
	        // no marker, check for plural and extended messages
	        else {
				// Plural and extended forms are only recognized at the very start of unmarked
				// texts.
				if (text.startsWith("[i18np]: ")) {
					text = PluralMessage.resolve(text, locale);
				} else if (text.startsWith("[i18nx]: ")) {
					text = ExtendedMessage.resolve(text, locale); 
				}
            }
      	}
		
		return text;
	}

    public String format(LocaleSettings locale, String text, Object... args) {
        String translated = translateFor2(locale, text);
        return MessageFormatter.format(locale, translated, args);
    }

	protected abstract String translateFor(LocaleSettings locale, String text);
	
}
