/*
 * Represents one of three sections of a given month in a given year. Instances come only from
 * create, which clamps the year to ±100000 and logs when it does. isBefore and matches compare
 * year, then month, then section order, and ValueSeries uses them for its binary search. hashCode
 * folds the same three fields into one running count of sections, the same formula the series code
 * uses.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Month;
import com.elvovex.lib.text.Messages;

/**
 * A section of a month in a given year.
 */
public final class MonthPeriod {

	private int year;
	private int month;
	private MonthSection section;

	
	private MonthPeriod() {
		// only via factory
	}

	static MonthPeriod create(int year, int month, MonthSection section) {
		MonthPeriod period = new MonthPeriod();
		// Only the year is bounded, so a month of 0 or 13 or a null section is stored as given.
		if (year < -100000) {
			Log2.error("Year is too low: " + year + ".");
			year = -100000;
		} else if (year > 100000) {
			Log2.error("Year is too high: " + year + ".");
			year = 100000;
		}
		period.year = year;
		period.month = month;
		period.section = section;
		return period;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public MonthSection getSection() {
		return section;
	}
	
	/**
	 * True only when this period is strictly earlier. For example, 2000/3/MID is before
	 * 2000/3/END, but it is not before itself or 2000/2/END.
	 */
	boolean isBefore(int year, int month, MonthSection section) {
		// is this period before in time?
		boolean result = true;
		if (this.year >= year) {
			if (this.year == year) {
				if (this.month >= month) {
					if (this.month == month) {
						if (this.section.ordinal() >= section.ordinal()) {
							result = false;
						}
					} else {
						result = false;
					}
				}
			} else {
				result = false;
			}
		}
		return result;
	}
	
	public boolean matches(int year, int month, MonthSection section) {
		return ((year == this.year) && (month == this.month) && (section == this.section));
	}

	@Override
	public int hashCode() {
		// Counts sections from year 0 with three per month: 2000, March, MID gives 1 + 2*3 +
		// 2000*36 = 72007.
		return section.ordinal() + (this.month - 1) * MonthSection.getAll().length + this.year * MonthSection.getAll().length * 12;
    }
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if ((o != null) && (o instanceof MonthPeriod)) {
			MonthPeriod p = (MonthPeriod)o;
			result = matches(p.year, p.month, p.section);
		}
		return result;
	}
	
	public String format(LocaleSettings locale) {
		return Messages.translateInFormat(locale, "MonthPartXYearY[i18n]: {0}, {1}", 
				Messages.translateInFormat(locale, section.getText(), Month.fromNumber(month).localize(locale)), 
				year);
	}
	
	@Override
	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
