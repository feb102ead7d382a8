package com.elvovex.lib.calendar.schedule;

import java.util.Arrays;

import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.time.Weekday;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.format.quantity.BitSet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Schedules!<P>
 * 
 * NOTE: There is one limitation as we store only on minute accuracy which means we cannot schedule if certain events 
 * happen more than once per minute (e.g. start a timer event back-to-back in minutes).<P>
 * 
 * NOTE: The schedule is, by default, set to select "every day every minute".
 * 
 */
public final class Schedule {

	public static final ObjectSerializer SERIALIZER = new ScheduleSerializer(); 
	public static final ObjectSerializer serializer = SERIALIZER;

	private static final Schedule DEFAULT = Schedule.createDefault();

	boolean useMonthDays;
	BitSet[] monthDays;
	BitSet weekdays;
	BitSet minutes;

	private Time calendar;
	
	private Time getCalendar() {
		if (calendar == null) {
			calendar = new Time(0L);
		}
		return calendar;
	}

	Schedule() {
		// nothing
	}

	public static Schedule createDefault() {
		return create(true);
	}

	/** Same as createDefault: active at all times, until the selections below narrow it. */
	public static Schedule create() {
		return createDefault();
	}

	public static Schedule create(boolean fill) {
		// create the object
		Schedule result = new Schedule();
		
		// create dates
		result.useMonthDays = false;
		// Sized with the leap-year day count, so February always holds 29 bits and the 29th is
		// usable in any year.
		result.monthDays = new BitSet[12];
		for (int m=0; m<result.monthDays.length; m++) {
			result.monthDays[m] = new BitSet(Time.daysInMonth(m+1, true), fill);
		}
		result.weekdays = new BitSet(7, fill);
		
		// create hours
		result.minutes = new BitSet(24*60, fill);

		// done
		return result;
	}

	public Time findNext(Time date) {
		// The search window is one year of minutes, based on whether the starting date's year is a
		// leap year.
		return findNextStepped(date, (date.isLeapYear() ? 366 : 365) * 24 * 60, 1);
	}

	/** The next matching time after now (null when nothing matches within a year). */
	public Time getNextTime() {
		return findNext(Time.now());
	}

	/** Same as findNext. */
	public Time next(Time date) {
		return findNext(date);
	}

	/** Same as includes. */
	public boolean isBefore(Time date) {
		return includes(date);
	}

	/** Same as findNext. */
	public Time nextOf(Time date) {
		return findNext(date);
	}

	/** Same as findNextStepped. */
	public Time next(Time date, int minutes, int stepsize) {
		return findNextStepped(date, minutes, stepsize);
	}

	/** Same as findNextStepped, with the result as a DateTime (null when nothing matches). */
	public DateTime next(DateTime date, int minutes, int stepsize) {
		Time next = findNextStepped(date, minutes, stepsize);
		return (next != null) ? new DateTime(next.getMillis()) : null;
	}

	public Time findNextWithin(Time date, int minutes) {
		return findNextStepped(date, minutes, 1);
	}
		
	/**
	 * Returns null when nothing matches within the window. A stepsize of zero or less is treated
	 * as 1.
	 */
	public Time findNextStepped(Time date, int minutes, int stepsize) {
		// start at the full minute after the given date (or after now if not set)
		if (stepsize <= 0) {
			stepsize = 1;
		}
		if (date == null) {
			date = Time.now();
		} else {
			// Works on a copy so the caller's date is never moved.
			date = (Time) Time.SERIALIZER.copy(date);
		}
		// Truncates to the whole minute, then adds one, so the result is strictly after the given
		// time.
		date.set(date.getYear(), date.getMonth(), date.getDay(), date.getHour(), date.getMinute(), 0, 0);
		date.addMinutes(1);
		
		// search for the next minute matching schedule
		int count = 0;
		// The bound is inclusive: minutes=0 still tests the single following minute.
		while (count <= minutes) {
			// check
			if (matches(date)) {
				// we found a match!
				return date;
			} else {
				date.addMinutes(stepsize);
				count += stepsize;
			}
		}

		// we found nothing
		return null;
	}

	/**
	 * Synchronized because the scratch calendar from getCalendar() is shared by all calls on this
	 * instance.
	 */
	/** Same as matches. */
	public boolean includes(Time date) {
		return matches(date);
	}

	public synchronized boolean matches(Time date) {
		// check time
		if (includesMinute(date.getHour() * 60 + date.getMinute())) {
			if (!useMonthDays) {
				// check the month days and weekdays of three dates around the date
				Time d = getCalendar();
				d.setMillis(date.getMillis());
				// Tests the dates 14 days before, on and 14 days after the given date.
				// All three must pass the day and weekday sets.
				d.addDays(-14);
				for (int day=0; day<3; day++) {
					if (!monthDays[d.getMonth()-1].get(d.getDay()-1) || !weekdays.get(d.getWeekday().ordinal())) {
						return false;
					}
					d.addDays(14);
				}
				return true;
			} else {
				// check month day and weekday
				return monthDays[date.getMonth()-1].get(date.getDay()-1) && weekdays.get(date.getWeekday().ordinal());
			}
		} else {
			return false;
		}
	}

	public String describeDays() {
		if (isEveryDay()) {
			// every day...
			return Messages.translate("everyday[i18n]: everyday");
		} else {
			// explicit days...
			String result = null;
			for (int d=0; d<Weekday.all().length; d++) {
				Weekday day = Weekday.all()[d];
				if (includesDay(day)) {
					result = (result == null ? "" : result + ", ") + day.toString();
				}
			}
			return result;
		}
	}

	public boolean isEveryDay() {
		for (int d=0; d<Weekday.all().length; d++) {
			if (!includesDay(Weekday.all()[d])) {
				return false;
			}
		}
		return true;
	}

	public boolean includesDay(Weekday day) {
		return weekdays.get(day.ordinal());
	}

	public void addDay(Weekday day) {
		weekdays.set(day.ordinal(), true);
	}
	
	public void addDays(Weekday... days) {
		for (int i=0; i<days.length; i++) {
			addDay(days[i]);
		}
	}

	/** Makes the schedule active on exactly the given days. */
	public void setDays(Weekday... days) {
		clearDays();
		addDays(days);
	}

	public void clearDays() {
		weekdays.fill(false);
	}

	public boolean isAllDay() {
		for (int m=0; m<24*60; m++) {
			if (!minutes.get(m)) {
				return false;
			}
		}
		return true;
	}

	/** Same as countMinutes. */
	public int getActiveMinutes() {
		return countMinutes();
	}

	public int countMinutes() {
		int result = 0;
		for (int m=0; m<24*60; m++) {
			if (minutes.get(m)) {
				result++;
			}
		}
		return result;
	}

	/** The minutes of the hour (0-59) at which the schedule runs in any hour. */
	public BitSet getMinutes() {
		BitSet result = new BitSet(60);
		for (int m=0; m<24*60; m++) {
			if (minutes.get(m)) {
				result.set(m % 60, true);
			}
		}
		return result;
	}

	/** The hours of the day (0-23) in which the schedule runs. */
	public BitSet getHours() {
		BitSet result = new BitSet(24);
		for (int m=0; m<24*60; m++) {
			if (minutes.get(m)) {
				result.set(m / 60, true);
			}
		}
		return result;
	}

	/** The days of the month (0 for the 1st) on which the schedule runs in any month. */
	public BitSet getDaysOfMonth() {
		BitSet result = new BitSet(31);
		for (int m=0; m<monthDays.length; m++) {
			for (int d=0; d<Time.daysInMonth(m+1, true); d++) {
				if (monthDays[m].get(d)) {
					result.set(d, true);
				}
			}
		}
		return result;
	}

	public void clearMinutes() {
		minutes.fill(false);
	}

	// the schedule as the five fields of a CRON value (see CronEditor)

	/** The months with any active day; null if no month selection has exactly these months. */
	public MonthSelection getMonth() {
		BitArray bits = new BitArray(12);
		for (int m=0; m<monthDays.length; m++) {
			bits.set(m, monthDays[m].getValues().length > 0);
		}
		return MonthSelection.findMatching(bits);
	}

	/**
	 * Makes the schedule active on the active days of the month (all days if none is) in exactly
	 * the selected months; the dates are then matched exactly (see matches).
	 */
	public void setMonth(MonthSelection month) {
		int[] days = activeOrAll(getDaysOfMonth(), 31);
		for (int m=0; m<monthDays.length; m++) {
			monthDays[m].fill(false);
		}
		for (int i=0; i<month.getMonths().length; i++) {
			int m = month.getMonths()[i].ordinal();
			for (int d=0; d<days.length; d++) {
				if (days[d] < Time.daysInMonth(m+1, true)) {
					monthDays[m].set(days[d], true);
				}
			}
		}
		useMonthDays = true;
	}

	/** The active days of the month (1 for the first); null if no day selection has exactly these days. */
	public DaySelection getDay() {
		BitArray bits = new BitArray(32);
		int[] days = getDaysOfMonth().getValues();
		for (int i=0; i<days.length; i++) {
			bits.set(days[i] + 1, true);
		}
		return DaySelection.findMatching(bits);
	}

	/**
	 * Makes the schedule active on exactly the selected days of the month, in the months with any
	 * active day (all months if none has); the dates are then matched exactly (see matches).
	 */
	public void setDay(DaySelection day) {
		BitSet months = new BitSet(12);
		for (int m=0; m<monthDays.length; m++) {
			months.set(m, monthDays[m].getValues().length > 0);
		}
		int[] active = activeOrAll(months, 12);
		for (int m=0; m<monthDays.length; m++) {
			monthDays[m].fill(false);
		}
		for (int i=0; i<active.length; i++) {
			for (int d=0; d<day.getValues().length; d++) {
				if (day.getValues()[d] <= Time.daysInMonth(active[i]+1, true)) {
					monthDays[active[i]].set(day.getValues()[d] - 1, true);
				}
			}
		}
		useMonthDays = true;
	}

	/** The active weekdays; null if no week selection has exactly these days. */
	public WeekSelection getWeek() {
		return WeekSelection.findMatching(weekdays.getBits());
	}

	/** Makes the schedule active on exactly the selected weekdays, as setDays. */
	public void setWeek(WeekSelection week) {
		setDays(week.getDays());
	}

	/** The active hours of the day; null if no hour selection has exactly these hours. */
	public HourSelection getHour() {
		return HourSelection.findMatching(getHours().getBits());
	}

	/**
	 * Makes the schedule active in exactly the selected hours, at the active minutes of the hour
	 * (every minute if none is).
	 */
	public void setHour(HourSelection hour) {
		int[] minutesOfHour = activeOrAll(getMinutes(), 60);
		clearMinutes();
		for (int h=0; h<hour.getValues().length; h++) {
			for (int m=0; m<minutesOfHour.length; m++) {
				addMinute(hour.getValues()[h] * 60 + minutesOfHour[m]);
			}
		}
	}

	/** The active minutes of the hour; null if no minute selection has exactly these minutes. */
	public MinuteSelection getMinute() {
		return MinuteSelection.findMatching(getMinutes().getBits());
	}

	/**
	 * Makes the schedule active at exactly the selected minutes of the hour, in the active hours
	 * (every hour if none is).
	 */
	public void setMinute(MinuteSelection minute) {
		int[] hours = activeOrAll(getHours(), 24);
		clearMinutes();
		for (int h=0; h<hours.length; h++) {
			for (int m=0; m<minute.getValues().length; m++) {
				addMinute(hours[h] * 60 + minute.getValues()[m]);
			}
		}
	}

	/** The indexes set in the bits, or all indexes below count if none is. */
	private static int[] activeOrAll(BitSet bits, int count) {
		int[] values = bits.getValues();
		if (values.length == 0) {
			values = new int[count];
			for (int i=0; i<count; i++) {
				values[i] = i;
			}
		}
		return values;
	}

	public boolean includesMinute(int minute) {
		return minutes.get(minute);
	}

	public void addMinute(int minute) {
		minutes.set(minute, true);
	}

	public void addMinutes(int minute, int length) {
		for (int i=0; i<length; i++) {
			// Wraps past midnight: addMinutes(1430, 20) sets 23:50 through 00:09.
			addMinute((minute + i) % (24*60));
		}
	}

	/**
	 * Synchronized for the same shared scratch calendar used in matches.
	 */
	public synchronized boolean includesTime(int time) {
		// map the time onto a fixed reference date
		Time time2000 = getCalendar();
		time2000.setDateTime(2000, 1, 7, time / 60, time % 60, 0, 0);
		return includesMinute(time2000.getHour() * 60 + time2000.getMinute());
	}
	
	public synchronized void addTime(int time, int length) {
		// map the time onto a fixed reference date
		Time time2000 = getCalendar();
		time2000.setDateTime(2000, 1, 7, time / 60, time % 60, 0, 0);
		addMinutes(time2000.getHour() * 60 + time2000.getMinute(), length);
	}
	
	public String describeTimes() {
		if (isAllDay()) {
			// all day...
			return Messages.translate("allday[i18n]: all day");
		} else {
			// explicit minutes ranges on the time line...
			String result = null;
			boolean ranging = false;
			for (int m=0; m<24*60; m++) {
				if (includesTime(m)) {
					if (!ranging) {
						result = (result == null ? "" : result + ", ") + formatTime(m);
						ranging = true;
					}
				} else {
					if (ranging) {
						result += "-" + formatTime(m);
						ranging = false;
					}
				}
			}
			// A range still open at the end of the day is closed at 23:59.
			if (ranging) {
				result += "-" + formatTime(24*60-1);
			}
			return result;
		}
	}

	private String formatTime(int minutes) {
		int hour = minutes / 60;
		int minute = minutes % 60;
		// Zero-pads to HH:MM, e.g. 65 gives "01:05".
		return (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute;
	}

	public int hashCode() {
		// Leaves out useMonthDays; equals still compares it.
		return Arrays.hashCode(monthDays) ^ weekdays.hashCode() & minutes.hashCode();
	}

	public boolean equals(Object obj) {
		if (obj != null && obj instanceof Schedule) {
			Schedule o = (Schedule) obj;
			if (this.useMonthDays == o.useMonthDays && this.weekdays.equals(o.weekdays) && this.minutes.equals(o.minutes)) {
				for (int m=0; m<12; m++) {
					if (!this.monthDays[m].equals(o.monthDays[m])) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}		
	}

}
