package com.elvovex.lib.calendar.schedule;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Weekday;

/**
 * The days of the week to make selection on, as MonthSelection is for the months: every day or a
 * single one.<P>
 *
 */
public enum WeekSelection {

	/**
	 * findMatching returns the first constant whose day set equals the bits, so the order of
	 * constants decides which one wins.
	 */
	EVERY_WEEKDAY("everyday[i18n]: everyday", Weekday.MON, Weekday.TUE, Weekday.WED, Weekday.THU, Weekday.FRI, Weekday.SAT, Weekday.SUN),

	WEEKDAY_MON(null, Weekday.MON), WEEKDAY_TUE(null, Weekday.TUE), WEEKDAY_WED(null, Weekday.WED), WEEKDAY_THU(null, Weekday.THU), WEEKDAY_FRI(null, Weekday.FRI), WEEKDAY_SAT(null, Weekday.SAT), WEEKDAY_SUN(null, Weekday.SUN);

	private static final WeekSelection[] ALL_VALUES = WeekSelection.values();

	private String displayName;
	private Weekday[] days;

	private WeekSelection(String displayName, Weekday... days) {
		this.displayName = displayName;
		this.days = days;
	}

	public static WeekSelection[] all() {
		return ALL_VALUES;
	}

	public Weekday[] getDays() {
		return days;
	}

	/**
	 * True only if the set bits equal this day set exactly; bit index d stands for the weekday with
	 * ordinal d.
	 */
	public boolean matches(BitArray bits) {
		for (int d=0; d<Weekday.all().length; d++) {
			boolean included = false;
			for (int i=0; i<days.length; i++) {
				if (days[i].ordinal() == d) {
					included = true;
					break;
				}
			}
			if (bits.get(d) != included) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null for null bits or when no constant's day set equals the bits.
	 */
	public static WeekSelection findMatching(BitArray bits) {
		if (bits != null) {
			for (int i=0; i<all().length; i++) {
				if (all()[i].matches(bits)) {
					return all()[i];
				}
			}
		}
		return null;
	}

	public String format(LocaleSettings intl) {
		// A single day is shown with its weekday's name.
		return (displayName != null) ? Messages.translateIn(intl, displayName) : days[0].localize(intl);
	}

	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
