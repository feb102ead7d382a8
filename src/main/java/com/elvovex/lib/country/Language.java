/*
 * Lists languages by two-letter code, each with a display string that is resolved per locale
 * through ExtendedMessage.resolve. Codes are passed through TextUtil.toLowerCase when the
 * constants are built. forCode maps a code back to a constant by a linear search over a cached
 * values() array, then tries a few alternative codes. The shared serializer writes a language as
 * its code and reads it back through forCode.
 */
package com.elvovex.lib.country;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.i18n.ExtendedMessage;

public enum Language {

	AA ("AA", "Afar"),
	AB ("AB", "Abkhaz"),
	AE ("AE", "Avestan"),
	AF ("AF", "Afrikaans"),
	AK ("AK", "Akan"),
	AM ("AM", "Amharic"),
	AN ("AN", "Aragonese"),
	/**
	 * Some display strings carry a bracketed marked form. getName hands the whole string to
	 * ExtendedMessage.resolve, which interprets it for the locale.
	 */
	AR ("AR", "[i18nx]: Arabic [ar]: \u0627\u0644\u0639\u0631\u0628\u064A\u0629"),
	AS ("AS", "Assamese"),
	AV ("AV", "Avaric"),
	AY ("AY", "Aymara"),
	AZ ("AZ", "Azerbaijani"),
	BA ("BA", "Bashkir"),
	BE ("BE", "Belarusian"),
	BG ("BG", "[i18nx]: Bulgarian [bg]: \u0431\u044A\u043B\u0433\u0430\u0440\u0441\u043A\u0438"),
	BH ("BH", "Bihari"),
	BI ("BI", "Bislama"),
	BM ("BM", "Bambara"),
	BN ("BN", "Bengali"),
	BO ("BO", "Standard Tibetan"),
	BR ("BR", "Breton"),
	BS ("BS", "Bosnian"),
	CA ("CA", "Catalan"),
	CE ("CE", "Chechen"),
	CH ("CH", "Chamorro"),
	CO ("CO", "Corsican"),
	CR ("CR", "Cree"),
	CS ("CS", "[i18nx]: Czech [cs]: \u010Ce\u0161tina"),
	CU ("CU", "Old Church Slavonic"),
	CV ("CV", "Chuvash"),
	CY ("CY", "Welsh"),
	DA ("DA", "Danish"),
	DE ("DE", "[i18nx]: German [de]: Deutsch"),
	DV ("DV", "Divehi"),
	DZ ("DZ", "Dzongkha"),
	EE ("EE", "Ewe"),
	EL ("EL", "[i18nx]: Greek [el]: \u0395\u03BB\u03BB\u03B7\u03BD\u03B9\u03BA\u03AC"),
	EN ("EN", "English"),
	EO ("EO", "Esperanto"),
	ES ("ES", "[i18nx]: Spanish [es]: Espa\u00f1ol"),
	ET ("ET", "[i18nx]: Estonian [et]: Eesti"),
	EU ("EU", "Basque"),
	FA ("FA", "[i18nx]: Persian [fa]: \u0641\u0627\u0631\u0633\u06CC"),
	FF ("FF", "Fula"),
	FI ("FI", "[i18nx]: Finnish [fi]: Suomi"),
	FJ ("FJ", "Fijian"),
	FO ("FO", "Faroese"),
	FR ("FR", "[i18nx]: French [fr]: Fran\u00e7ais"),
	FY ("FY", "West Frisian"),
	GA ("GA", "Irish"),
	GD ("GD", "Scottish Gaelic"),
	GL ("GL", "Galician"),
	GN ("GN", "Guaran\u00ed"),
	GU ("GU", "Gujarati"),
	GV ("GV", "Manx"),
	HA ("HA", "Hausa"),
	HE ("HE", "[i18nx]: Hebrew [he]: \u05E2\u05B4\u05D1\u05E8\u05B4\u05D9\u05EA"),
	HI ("HI", "[i18nx]: Hindi [hi]: \u0939\u093F\u0902\u0926\u0940"),
	HO ("HO", "Hiri Motu"),
	HR ("HR", "[i18nx]: Croatian [hr]: Hrvatski"),
	HT ("HT", "Haitian"),
	HU ("HU", "[i18nx]: Hungarian [hu]: Magyar"),
	HY ("HY", "Armenian"),
	HZ ("HZ", "Herero"),
	IA ("IA", "Interlingua"),
	ID ("ID", "[i18nx]: Indonesian [id]: Indonesia"),
	IE ("IE", "Interlingue"),
	IG ("IG", "Igbo"),
	II ("II", "Nuosu"),
	IK ("IK", "Inupiaq"),
	IO ("IO", "Ido"),
	IS ("IS", "Icelandic"),
	IT ("IT", "[i18nx]: Italian [it]: Italiano"),
	IU ("IU", "Inuktitut"),
	JA ("JA", "[i18nx]: Japanese [ja]: \u65E5\u672C\u8A9E"),
	JV ("JV", "Javanese"),
	KA ("KA", "[i18nx]: Georgian [ka]: \u10E5\u10D0\u10E0\u10D7\u10E3\u10DA\u10D8"),
	KG ("KG", "Kongo"),
	KI ("KI", "Kikuyu"),
	KJ ("KJ", "Kwanyama"),
	KK ("KK", "Kazakh"),
	KL ("KL", "Kalaallisut"),
	KM ("KM", "Khmer"),
	KN ("KN", "Kannada"),
	KO ("KO", "[i18nx]: Korean [ko]: \uD55C\uAD6D\uC5B4"),
	KR ("KR", "Kanuri"),
	KS ("KS", "Kashmiri"),
	KU ("KU", "Kurdish"),
	KV ("KV", "Komi"),
	KW ("KW", "Cornish"),
	KY ("KY", "Kyrgyz"),
	LA ("LA", "Latin"),
	LB ("LB", "Luxembourgish"),
	LG ("LG", "Ganda"),
	LI ("LI", "Limburgish"),
	LN ("LN", "Lingala"),
	LO ("LO", "Lao"),
	LT ("LT", "[i18nx]: Lithuanian [lt]: Lietuvos"),
	LU ("LU", "Luba-Katanga"),
	LV ("LV", "[i18nx]: Latvian [lv]: Latvijas"),
	MG ("MG", "Malagasy"),
	MH ("MH", "Marshallese"),
	MI ("MI", "M\u0101ori"),
	MK ("MK", "Macedonian"),
	ML ("ML", "[i18nx]: Malayalam [ml]: \u0D2E\u0D32\u0D2F\u0D3E\u0D33\u0D02"),
	MN ("MN", "Mongolian"),
	MR ("MR", "Marathi"),
	MS ("MS", "[i18nx]: Malay [ms]: Malay"),
	MT ("MT", "Maltese"),
	MY ("MY", "Burmese"),
	NA ("NA", "Nauruan"),
	NB ("NB", "[i18nx]: Norwegian [nb]: Norsk"),
	ND ("ND", "Northern Ndebele"),
	NE ("NE", "Nepali"),
	NG ("NG", "Ndonga"),
	NL ("NL", "[i18nx]: Dutch [nl]: Nederlands"),
	NN ("NN", "Norwegian Nynorsk"),
	NR ("NR", "Southern Ndebele"),
	NV ("NV", "Navajo"),
	NY ("NY", "Chichewa"),
	OC ("OC", "Occitan"),
	OJ ("OJ", "Ojibwe"),
	OM ("OM", "Oromo"),
	OR ("OR", "Oriya"),
	OS ("OS", "Ossetian"),
	PA ("PA", "Punjabi"),
	PI ("PI", "P\u0101li"),
	PL ("PL", "[i18nx]: Polish [pl]: Polski"),
	PS ("PS", "Pashto"),
	PT ("PT", "[i18nx]: Portuguese [pt]: Portugu\u00eas"),
	QU ("QU", "Quechua"),
	RM ("RM", "Romansh"),
	RN ("RN", "Kirundi"),
	RO ("RO", "[i18nx]: Romanian [ro]: Rom\u00e2n"),
	RU ("RU", "[i18nx]: Russian [ru]: \u0420\u0443\u0441\u0441\u043A\u0438\u0439"),
	RW ("RW", "Kinyarwanda"),
	SA ("SA", "Sanskrit"),
	SC ("SC", "Sardinian"),
	SD ("SD", "Sindhi"),
	SE ("SE", "Northern Sami"),
	SG ("SG", "Sango"),
	SI ("SI", "Sinhala"),
	SK ("SK", "[i18nx]: Slovak [sk]: Slovensk\u00fd"),
	SL ("SL", "[i18nx]: Slovene [sl]: Slovenski"),
	SM ("SM", "Samoan"),
	SN ("SN", "Shona"),
	SO ("SO", "Somali"),
	SQ ("SQ", "Albanian"),
	SR ("SR", "[i18nx]: Serbian [sr]: \u0421\u0440\u043F\u0441\u043A\u0438"),
	SS ("SS", "Swati"),
	ST ("ST", "Southern Sotho"),
	SU ("SU", "Sundanese"),
	SV ("SV", "[i18nx]: Swedish [sv]: Svensk"),
	SW ("SW", "Swahili"),
	TA ("TA", "Tamil"),
	TE ("TE", "Telugu"),
	TG ("TG", "Tajik"),
	TH ("TH", "[i18nx]: Thai [th]: \u0E44\u0E17\u0E22"),
	TI ("TI", "Tigrinya"),
	TK ("TK", "Turkmen"),
	TL ("TL", "[i18nx]: Tagalog [tl]: Tagalog"),
	TN ("TN", "Tswana"),
	TO ("TO", "Tongan"),
	TR ("TR", "[i18nx]: Turkish [tr]: T\u00fcrk\u00e7e"),
	TS ("TS", "Tsonga"),
	TT ("TT", "Tatar"),
	TW ("TW", "Twi"),
	TY ("TY", "Tahitian"),
	UG ("UG", "Uighur"),
	UK ("UK", "[i18nx]: Ukrainian [uk]: \u0423\u043A\u0440\u0430\u0457\u043D\u0441\u044C\u043A\u0430"),
	UR ("UR", "Urdu"),
	UZ ("UZ", "Uzbek"),
	VE ("VE", "Venda"),
	VI ("VI", "[i18nx]: Vietnamese [vi]: Ti\u1ebfng Vi\u1ec7t"),
	VO ("VO", "Volap\u00fck"),
	WA ("WA", "Walloon"),
	WO ("WO", "Wolof"),
	XH ("XH", "Xhosa"),
	YI ("YI", "Yiddish"),
	YO ("YO", "Yoruba"),
	ZA ("ZA", "Zhuang"),
	ZH ("ZH", "[i18nx]: Chinese [zh]: \u4E2D\u6587"),
	ZU ("ZU", "Zulu");


	/**
	 * Shared adapter for this enum. It writes a language as its code and reads it back through
	 * forCode, so an unknown code read back becomes null.
	 */
	public static final ObjectSerializer serializer = new LanguageAdapter();

	/**
	 * values() returns a new array on each call, so it is called once here and reused by getAll
	 * and forCode.
	 */
	private static final Language[] all = Language.values();


	// instance variables
	private String code;
	/**
	 * The raw string as declared, resolved only when a name is asked for.
	 */
	private String displayName;


	/**
	 * Codes go through TextUtil.toLowerCase before storing, so getCode, toString and the equals
	 * test in forCode all see the normalised form, not the declared "AA".
	 */
	private Language(String code, String displayName) {
		// store the code in normalized form
		this.code = TextUtil.toLowerCase(code);
		this.displayName = displayName;
	}

	/**
	 * Returns the same shared array on every call, so a caller that writes into it changes it for
	 * every later caller and for forCode.
	 */
	public static Language[] getAll() {
		return all;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Returns the localized language name for the current locale.
	 */
	public String getLocalName() {
		return getName(LocaleSettings.getCurrent());
	}

	/**
	 * Returns the localized language name for the given locale.
	 */
	public String getName(LocaleSettings locale) {
		// Nothing is cached: each call resolves displayName again for the locale passed.
		return ExtendedMessage.resolve(this.displayName, locale);
	}

	/**
	 * Returns the language name resolved without a locale.
	 */
	public String getNativeName() {
		return getName(null);
	}


	/**
	 * Returns the Language for the given code or null if none matching.
	 */
	public final static Language forCode(String code) {
		// A null code skips the search and returns null.
		if (code != null) {
			// String.equals is case-sensitive, so the argument must be in the same normalised form
			// as the stored codes to match.
			for (int i = 0; i < getAll().length; i++) {
				if (getAll()[i].getCode().equals(code)) {
					return getAll()[i];
				}
			}

			// try some common alternatives
			if ("in".equals(code)) {
				return Language.ID;
			} else if ("iw".equals(code)) {
				return Language.HE;
			} else if ("ji".equals(code)) {
				return Language.YI;
			} else if ("no".equals(code)) {
				return Language.NB;
			}
		}

		return null;
	}


	/**
	 * Returns the code.
	 */
	@Override
	public String toString() {
		// This gives the normalised code rather than the constant name, so string concatenation
		// shows the code while name() still gives "EN".
		return this.code;
	}


}
