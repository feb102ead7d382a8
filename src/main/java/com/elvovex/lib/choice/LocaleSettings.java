package com.elvovex.lib.choice;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.text.TextUtil;

/**
 * A locale: a language with an optional country (i.e. "de" or "de_CH"). Instances are immutable
 * and compared by their language and country.
 *
 * The class also keeps the default locale (the one the user chose, null for the untranslated
 * default texts) and the current locale, which overrides the default while it is set (i.e. to
 * toggle between a translation and the default texts).
 */
public final class LocaleSettings implements Comparable {

	public static final ObjectSerializer serializer = new LocaleSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

	/** The locale without language and country: texts show in their default (untranslated) form. */
	public static final LocaleSettings DEFAULT = new LocaleSettings(null, null, "");
	public static final LocaleSettings EMPTY = DEFAULT;
	/** The special {} case: texts show their message keys in brackets instead of a translation. */
	public static final LocaleSettings BRACKETED = new LocaleSettings(null, null, "{}");

	private static volatile LocaleSettings defaultLocale;
	private static volatile LocaleSettings currentLocale;

	private final Language language;
	private final Country country;
	private final String special;

	private LocaleSettings(Language language, Country country, String special) {
		this.language = language;
		this.country = country;
		this.special = special;
	}

	public static LocaleSettings of(Language language, Country country) {
		return ((language == null) && (country == null)) ? DEFAULT : new LocaleSettings(language, country, null);
	}

	public static LocaleSettings forLanguage(Language language) {
		return of(language, null);
	}

	/**
	 * Parses a locale text as written by toText, i.e. "de", "de_CH" or "de-CH". Returns null if the
	 * language is not known.
	 */
	public static LocaleSettings parse(String text) {
		if (text == null) {
			return null;
		}
		text = text.trim();
		if ("".equals(text)) {
			return DEFAULT;
		} else if (BRACKETED.special.equals(text)) {
			return BRACKETED;
		}
		int split = text.indexOf('_');
		if (split < 0) {
			split = text.indexOf('-');
		}
		Language language = Language.forCode(TextUtil.toLowerCase(split < 0 ? text : text.substring(0, split)));
		if (language == null) {
			return null;
		}
		Country country = null;
		if (split >= 0) {
			country = Country.parse(text.substring(split + 1));
			if (country == null) {
				return null;
			}
		}
		return of(language, country);
	}

	/**
	 * The locale of a name as getName gives it (OwnerLocaleKey keeps a locale by its name), else of a text parse
	 * reads.
	 */
	public static LocaleSettings of(String text) {
		for (Language language : Language.getAll()) {
			if (text != null && text.startsWith(forLanguage(language).getName())) {
				for (Country country : (text.equals(forLanguage(language).getName()) ? new Country[] { null } : Country.getCachedValues())) {
					if (text.equals(of(language, country).getName())) {
						return of(language, country);
					}
				}
			}
		}
		return parse(text);
	}

	/**
	 * Returns the locale for a code as returned by getCode, or null for null (the default).
	 */
	public static LocaleSettings fromCode(String code) {
		return parse(code);
	}

	/**
	 * Returns the entry of the given locales that equals the locale, else the first one with the
	 * same language, else null.
	 */
	public static LocaleSettings find(LocaleSettings[] locales, LocaleSettings locale) {
		if ((locales == null) || (locale == null)) {
			return null;
		}
		for (int i = 0; i < locales.length; i++) {
			if (locale.equals(locales[i])) {
				return locales[i];
			}
		}
		for (int i = 0; i < locales.length; i++) {
			if ((locales[i] != null) && (locale.language != null) && (locale.language == locales[i].language)) {
				return locales[i];
			}
		}
		return null;
	}

	/**
	 * The locale the user chose; null if texts show in their default form.
	 */
	public static LocaleSettings getDefault() {
		return defaultLocale;
	}

	public static void setDefault(LocaleSettings locale) {
		defaultLocale = locale;
	}

	/**
	 * The locale set by setCurrent, else the default locale, else DEFAULT (no locale chosen: the default texts).
	 */
	public static LocaleSettings getCurrent() {
		LocaleSettings locale = currentLocale;
		return (locale != null) ? locale : (defaultLocale != null) ? defaultLocale : DEFAULT;
	}

	public static LocaleSettings current() {
		return getCurrent();
	}

	public static LocaleSettings getLocale() {
		return getCurrent();
	}

	/**
	 * Like getCurrent, but never null: DEFAULT if no locale is set.
	 */
	public static LocaleSettings get() {
		LocaleSettings locale = getCurrent();
		return (locale != null) ? locale : DEFAULT;
	}

	/**
	 * Overrides the default locale; null goes back to the default locale.
	 */
	public static void setCurrent(LocaleSettings locale) {
		currentLocale = locale;
	}

	public Language getLanguage() {
		return language;
	}

	public Country getCountry() {
		return country;
	}

	/**
	 * Returns the code, i.e. "de" or "de_CH"; fromCode reads it back.
	 */
	public String getCode() {
		return toText(false);
	}

	/**
	 * Returns the locale as text: "de_CH", or as language tag "de-CH".
	 */
	public String toText(boolean languageTag) {
		if (special != null) {
			return special;
		}
		StringBuilder b = new StringBuilder();
		if (language != null) {
			b.append(language.getCode());
		}
		if (country != null) {
			b.append(languageTag ? '-' : '_').append(country.getCodeFormatted(true));
		}
		return b.toString();
	}

	/**
	 * The name of this locale in the given locale, i.e. "German (Switzerland)".
	 */
	public String getDisplayName(LocaleSettings in) {
		if (special != null) {
			return special;
		}
		String name = (language != null) ? language.getName(in) : "";
		if (country != null) {
			name = name + " (" + country.getDisplayName(in) + ")";
		}
		return name;
	}

	/**
	 * The name of this locale in the current locale.
	 */
	public String getName() {
		return getDisplayName(getCurrent());
	}

	/**
	 * The code with the name of this locale in its own language, i.e. "de_CH: Deutsch (Schweiz)".
	 */
	public String getDescription() {
		return getCode() + ": " + getDisplayName(this);
	}

	/**
	 * Orders by code.
	 */
	public int compareWith(LocaleSettings other) {
		return getCode().compareTo(other.getCode());
	}

	@Override
	public int compareTo(Object other) {
		return compareWith((LocaleSettings)other);
	}

	@Override
	public int hashCode() {
		return toText(false).hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof LocaleSettings)) {
			return false;
		}
		LocaleSettings other = (LocaleSettings)obj;
		return (language == other.language) && (country == other.country)
				&& ((special == null) ? (other.special == null) : special.equals(other.special));
	}

	@Override
	public String toString() {
		return toText(false);
	}

}
