package com.elvovex.lib.time;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A Time that its serializer reads and copies as DateTime.
 */
public class DateTime extends Time {

	public static final ObjectSerializer serializer = new TimeSerializer(true);

	public DateTime(long time) {
		super(time);
	}

	public static DateTime now() {
		return new DateTime(currentMillis());
	}

	public static long currentTime() {
		return currentMillis();
	}

	/**
	 * Returns the start of the given local date; month is 1-12.
	 */
	public static DateTime of(int year, int month, int day) {
		DateTime result = new DateTime(0L);
		result.setDateTime(year, month, day, 0, 0, 0, 0);
		return result;
	}

}
