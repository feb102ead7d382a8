/*
 * Lists the twelve months in calendar order, each with a translatable full-name text and
 * abbreviation text; fromNumber maps 1-based month numbers onto a cached values array, and
 * localize and toString translate the full name for a given or current locale.
 */
package com.elvovex.lib.time;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

public enum Month {
	
	JAN("MonthJanuary[i18n]: January", "MonthJan[i18n]: Jan."),
	FEB("MonthFebruary[i18n]: February", "MonthFeb[i18n]: Feb."),
	MAR("MonthMarch[i18n]: March", "MonthMar[i18n]: Mar."),
	APR("MonthApril[i18n]: April", "MonthApr[i18n]: Apr."),
	MAY("MonthMay[i18n]: May", "MonthMay[i18n]: May"),
	JUN("MonthJune[i18n]: June", "MonthJun[i18n]: Jun."),
	JUL("MonthJuly[i18n]: July", "MonthJul[i18n]: Jul."),
	AUG("MonthAugust[i18n]: August", "MonthAug[i18n]: Aug."),
	SEP("MonthSeptember[i18n]: September", "MonthSept[i18n]: Sept."),
	OCT("MonthOctober[i18n]: October", "MonthOct[i18n]: Oct."),
	NOV("MonthNovember[i18n]: November", "MonthNov[i18n]: Nov."),
	DEC("MonthDecember[i18n]: December", "MonthDec[i18n]: Dec.");
	
	/**
	 * Cached once, because values() returns a new array on each call; getMonths and fromNumber
	 * share this one array.
	 */
	private static final Month[] months = Month.values();

	public static Month[] getMonths() {
		return months;
	}

	private String key;
	private String name;
	private String abbreviation;
	
	private Month(String name, String abbreviation) {
		this.key = TextUtil.toUpperCase(name.substring(0, 3));
		this.name = name;
		this.abbreviation = abbreviation;
	}

	public String getName() {
		return name;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public static Month fromNumber(int m) {
		// Numbers are 1-based: 1 gives index 0, JAN, and 12 gives index 11, DEC; numbers outside 1
		// to 12 throw ArrayIndexOutOfBoundsException.
		return getMonths()[m-1];
	}
	
	public String localize(LocaleSettings locale) {
		return Messages.translateIn(locale, getName());
	}

	@Override
	public String toString() {
		return localize(LocaleSettings.current());
	}

}
