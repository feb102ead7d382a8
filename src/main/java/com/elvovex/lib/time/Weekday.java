/*
 * Defines the seven weekdays, each holding a full-name message key and a three-letter upper-case
 * short name taken from it. Display text comes from translating the full name for given locale
 * settings, and toString uses the default settings. A shared serializer stores each day by its
 * ordinal.
 */
package com.elvovex.lib.time;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

/**
 * Days of the week.
 */
public enum Weekday {

	// day of week
	MON ("Monday[i18n]: Monday"),
	TUE ("Tuesday[i18n]: Tuesday"),
	WED ("Wednesday[i18n]: Wednesday"),
	THU ("Thursday[i18n]: Thursday"),
	FRI ("Friday[i18n]: Friday"),
	SAT ("Saturday[i18n]: Saturday"),
	SUN ("Sunday[i18n]: Sunday");
	
	// serializer
	public static final ObjectSerializer serializer = new WeekdaySerializer();
	
	/**
	 * Built once; all() returns this same array, whose index equals each constant's ordinal, and
	 * WeekdaySerializer relies on that to decode a stored byte.
	 */
	private static final Weekday[] allValues = values();

	public static Weekday[] all() {
		return allValues;
	}

	/** Every day of the week, as a selection. */
	public static final WeekdaySelection EVERYDAY = WeekdaySelection.EVERYDAY;

	/** The weekday selections offered for a schedule. */
	public static WeekdaySelection[] options() {
		return WeekdaySelection.all();
	}

	private String shortName;
	private String fullName;
	
	private Weekday(String fullName) {
		// The first three characters of the key are upper-cased, so "Monday[i18n]: Monday" gives
		// "MON".
		this.shortName = TextUtil.toUpperCase(fullName.substring(0, 3));
		this.fullName = fullName;
	}
	
	public String getShortName() {
		return shortName;
	}
	
	public String getFullName() {
		return fullName;
	}
	
	public String localize(LocaleSettings localeSettings) {
		return Messages.translateIn(localeSettings, getFullName());
	}
	
	@Override
	public String toString() {
		// The text therefore follows whatever the default locale settings are when it is called.
		return localize(LocaleSettings.getDefault());
	}
	
}
