package com.elvovex.lib.time;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * A choice of weekdays on which a schedule is active (see Weekday.options()): every day, the
 * working days or the weekend.
 */
public enum WeekdaySelection {

	EVERYDAY("everyday[i18n]: everyday", Weekday.MON, Weekday.TUE, Weekday.WED, Weekday.THU, Weekday.FRI, Weekday.SAT, Weekday.SUN),
	WEEKDAYS("weekdays[i18n]: weekdays", Weekday.MON, Weekday.TUE, Weekday.WED, Weekday.THU, Weekday.FRI),
	WEEKENDS("weekends[i18n]: weekends", Weekday.SAT, Weekday.SUN);

	private static final WeekdaySelection[] ALL_VALUES = WeekdaySelection.values();

	private String displayName;
	private Weekday[] days;

	private WeekdaySelection(String displayName, Weekday... days) {
		this.displayName = displayName;
		this.days = days;
	}

	public static WeekdaySelection[] all() {
		return ALL_VALUES;
	}

	/** The days of the selection (a new array on each call). */
	public Weekday[] toDays() {
		return days.clone();
	}

	public String format(LocaleSettings locale) {
		return Messages.translateIn(locale, displayName);
	}

	@Override
	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
