package com.elvovex.lib.time;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * A point in time in milliseconds since 1970-01-01 UTC. The calendar fields (year, month 1-12,
 * day 1-31, hour, minute...) are in the local time zone.
 * <p>
 * Patterns for format and parse hold fields in braces, everything else is taken as is:
 * {yyyy} year, {M} {MM} month, {MMM} short month name, {MMMM} month name, {d} {dd} day,
 * {h} {hh} hour (0-23), {m} {mm} minute, {s} {ss} second, {SSS} millisecond. Year and day
 * may also be written in upper case ({YYYY}, {D}, {DD}).
 */
public class Time implements Comparable {

	public static final ObjectSerializer serializer = new TimeSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;
	public static final ObjectSerializer CODEC = serializer;
	public static final ObjectSerializer codec = serializer;

	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	/** Milliseconds since 1970-01-01 UTC. */
	long time;

	private transient Calendar calendar;

	public Time(long time) {
		this.time = time;
	}

	public Time() {
		this(currentMillis());
	}

	/**
	 * The current time of the system wide clock.
	 */
	public static Time now() {
		return new Time(currentMillis());
	}

	public static Time create() {
		return now();
	}

	/**
	 * Same as now.
	 */
	public static Time getDefault() {
		return now();
	}

	/**
	 * Same as now: the current time, whose getTime() the animations step on.
	 */
	public static Time getInstance() {
		return now();
	}

	public static long currentMillis() {
		return Clock.now();
	}

	/**
	 * Returns a date/time for the local calendar fields; month is 1-12.
	 */
	public static Time of(int year, int month, int day) {
		Time result = new Time(0L);
		result.setDateTime(year, month, day, 0, 0, 0, 0);
		return result;
	}

	public static boolean isLeapYear(int year) {
		return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
	}

	/**
	 * Number of days of a month (1-12).
	 */
	public static int daysInMonth(int month, boolean leapYear) {
		switch (month) {
		case 2:
			return leapYear ? 29 : 28;
		case 4: case 6: case 9: case 11:
			return 30;
		default:
			return 31;
		}
	}

	// --- value ---

	public long getTime() {
		return time;
	}

	public long getMillis() {
		return time;
	}

	public long toMillis() {
		return time;
	}

	public long getValue() {
		return time;
	}

	public void setMillis(long time) {
		this.time = time;
		this.calendar = null;
	}

	/**
	 * Sets this time to the current time.
	 */
	public void reset() {
		setMillis(currentMillis());
	}

	public void addMillis(long millis) {
		setMillis(time + millis);
	}

	public void add(long millis) {
		addMillis(millis);
	}

	public boolean isBefore(Time other) {
		return time < other.time;
	}

	public boolean isAfter(Time other) {
		return time > other.time;
	}

	public boolean isSame(Time other) {
		return (other != null) && (time == other.time);
	}

	public boolean isSameAs(Time other) {
		return isSame(other);
	}

	public boolean sameAs(Time other) {
		return isSame(other);
	}

	public boolean isEqual(Time other) {
		return isSame(other);
	}

	public boolean matches(Time other) {
		return isSame(other);
	}

	// --- calendar ---

	private Calendar calendar() {
		if (calendar == null) {
			calendar = new GregorianCalendar(TimeZone.getDefault());
			calendar.setTimeInMillis(time);
		}
		return calendar;
	}

	private void addField(int field, int amount) {
		Calendar c = calendar();
		c.add(field, amount);
		this.time = c.getTimeInMillis();
	}

	public int getYear() {
		return calendar().get(Calendar.YEAR);
	}

	/** The month, 1-12. */
	public int getMonth() {
		return calendar().get(Calendar.MONTH) + 1;
	}

	/** The day of the month, 1-31. */
	public int getDay() {
		return calendar().get(Calendar.DAY_OF_MONTH);
	}

	public int getHour() {
		return calendar().get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return calendar().get(Calendar.MINUTE);
	}

	public int getSecond() {
		return calendar().get(Calendar.SECOND);
	}

	public Weekday getWeekday() {
		// Calendar counts SUNDAY=1 ... SATURDAY=7, the weekdays start at MON
		return Weekday.all()[(calendar().get(Calendar.DAY_OF_WEEK) + 5) % 7];
	}

	public boolean isLeapYear() {
		return isLeapYear(getYear());
	}

	/**
	 * Sets the local calendar fields; month is 1-12.
	 */
	public void set(int year, int month, int day, int hour, int minute, int second, int millis) {
		Calendar c = calendar();
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		c.set(Calendar.MILLISECOND, millis);
		this.time = c.getTimeInMillis();
	}

	public void setDateTime(int year, int month, int day, int hour, int minute, int second, int millis) {
		set(year, month, day, hour, minute, second, millis);
	}

	public void addMonths(int months) {
		addField(Calendar.MONTH, months);
	}

	public void addDays(int days) {
		addField(Calendar.DAY_OF_MONTH, days);
	}

	public void addMinutes(int minutes) {
		addField(Calendar.MINUTE, minutes);
	}

	// --- text ---

	/**
	 * Formats in the local time zone.
	 */
	public String format(String pattern) {
		return format(pattern, calendar());
	}

	/**
	 * Formats in the local time zone: the date only when compact, else with hours and minutes.
	 */
	public String format(boolean compact) {
		return format(compact ? "{MMM} {d}, {yyyy}" : "{MMM} {d}, {yyyy} {hh}:{mm}");
	}

	public String formatLocal(String pattern) {
		return format(pattern);
	}

	public String formatUtc(String pattern) {
		Calendar c = new GregorianCalendar(UTC);
		c.setTimeInMillis(time);
		return format(pattern, c);
	}

	private static String format(String pattern, Calendar c) {
		StringBuilder b = new StringBuilder(pattern.length() + 8);
		int i = 0;
		while (i < pattern.length()) {
			char ch = pattern.charAt(i);
			int end = (ch == '{') ? pattern.indexOf('}', i) : -1;
			if (end < 0) {
				b.append(ch);
				i++;
				continue;
			}
			String field = pattern.substring(i + 1, end);
			int length = field.length();
			switch (length > 0 ? field.charAt(0) : ' ') {
			case 'y': case 'Y':
				pad(b, c.get(Calendar.YEAR), length);
				break;
			case 'M':
				int month = c.get(Calendar.MONTH) + 1;
				if (length == 3) {
					b.append(Messages.translate(Month.fromNumber(month).getAbbreviation()));
				} else if (length > 3) {
					b.append(Messages.translate(Month.fromNumber(month).getName()));
				} else {
					pad(b, month, length);
				}
				break;
			case 'd': case 'D':
				pad(b, c.get(Calendar.DAY_OF_MONTH), length);
				break;
			case 'h': case 'H':
				pad(b, c.get(Calendar.HOUR_OF_DAY), length);
				break;
			case 'm':
				pad(b, c.get(Calendar.MINUTE), length);
				break;
			case 's':
				pad(b, c.get(Calendar.SECOND), length);
				break;
			case 'S':
				pad(b, c.get(Calendar.MILLISECOND), length);
				break;
			default:
				b.append(pattern, i, end + 1);
				break;
			}
			i = end + 1;
		}
		return b.toString();
	}

	private static void pad(StringBuilder b, int value, int length) {
		String digits = String.valueOf(value);
		for (int i = digits.length(); i < length; i++) {
			b.append('0');
		}
		b.append(digits);
	}

	/**
	 * Parses text written with the given pattern (see format; month names are not supported) in
	 * the local time zone. Returns null if the text does not match.
	 */
	public static Time parse(String pattern, String text) {
		int[] fields = { 1970, 1, 1, 0, 0, 0, 0 };
		int t = 0;
		int i = 0;
		while (i < pattern.length()) {
			char ch = pattern.charAt(i);
			int end = (ch == '{') ? pattern.indexOf('}', i) : -1;
			if (end < 0) {
				if ((t >= text.length()) || (text.charAt(t) != ch)) {
					return null;
				}
				t++;
				i++;
				continue;
			}
			int start = t;
			while ((t < text.length()) && Character.isDigit(text.charAt(t))) {
				t++;
			}
			if (start == t) {
				return null;
			}
			int value = Integer.parseInt(text.substring(start, t));
			switch (pattern.charAt(i + 1)) {
			case 'y': case 'Y': fields[0] = value; break;
			case 'M': fields[1] = value; break;
			case 'd': case 'D': fields[2] = value; break;
			case 'h': case 'H': fields[3] = value; break;
			case 'm': fields[4] = value; break;
			case 's': fields[5] = value; break;
			case 'S': fields[6] = value; break;
			default: return null;
			}
			i = end + 1;
		}
		if (t != text.length()) {
			return null;
		}
		Time result = new Time(0L);
		result.set(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6]);
		return result;
	}

	/**
	 * Parses text as written by toText; returns null for null or text that does not match.
	 */
	public static Time parse(String text) {
		return (text != null) ? parse(TEXT_PATTERN, text.trim()) : null;
	}

	private static final String TEXT_PATTERN = "{yyyy}-{MM}-{dd} {hh}:{mm}:{ss}.{SSS}";

	/**
	 * The time as local date and time, i.e. "2024-03-01 17:05:00.000"; parse reads it back.
	 */
	public String toText() {
		return format(TEXT_PATTERN);
	}

	// --- object ---

	@Override
	public int compareTo(Object obj) {
		long other = ((Time)obj).time;
		return (time < other) ? -1 : ((time == other) ? 0 : 1);
	}

	@Override
	public int hashCode() {
		return (int)(time ^ (time >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Time) && (((Time)obj).time == time);
	}

	@Override
	public String toString() {
		return toText();
	}

}
