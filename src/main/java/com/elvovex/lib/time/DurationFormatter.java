package com.elvovex.lib.time;

/**
 * Formats a duration in milliseconds as days, hours, minutes and seconds.
 */
public final class DurationFormatter {

	public static String format(long duration) {
		return formatDuration(duration, false);
	}

	public static String formatIso(long duration) {
		return formatDuration(duration, true);
	}

	/**
	 * Negative durations clamp to zero, so the result never carries a sign.
	 */
	private static String formatDuration(long duration, boolean iso8601) {
		// is it negative?
		if (duration < 0) {
			duration = 0;
		}
		
		// we construct the formatted char array ourselves
		// field sizes
		long seconds = (duration / 1000); // milli seconds to seconds
		// Example: 90061000 ms gives 90061 s, which splits into 1 day, 1 hour, 1 minute and 1
		// second and formats as "1d 01:01:01".
		int sec = (int)(seconds % 60);
		long minutes = (seconds / 60);
		int min = (int)(minutes % 60);
		long hours = (minutes / 60);
		int hrs = (int)(hours % 24);
		// Days are not capped, so a value of 1000 days or more gets as many digits as it needs.
		int days = (int)(hours / 24);
		
		// construct value
		char[] format = new char[11 + ((iso8601) ? 2 : 0) + ((days >= 100) ? String.valueOf(days).length() - 1 : ((days >= 10) ? 1 : 0))];
		int offset = 0;
	
		if (iso8601) {
			format[offset++] = 'T';
			format[offset++] = '-';
		}

		if (days >= 100) {
			// fill days format
			for (char c : String.valueOf(days / 100).toCharArray()) {
				format[offset++] = c;
			}
			days = days % 100;
			format[offset++] = (char)('0' + (days / 10));
			days = days % 10;
			format[offset++] = (char)('0' + days);
		} else if (days >= 10) {
			// fill days format
			format[offset++] = (char)('0' + (days / 10));
			days = days % 10;
			format[offset++] = (char)('0' + days);
		} else {
			// fill days format
			format[offset++] = (char)('0' + days);
		}
		
		// day part
		format[offset++] = 'd';
		format[offset++] = ' ';

		// hour part
		format[offset++] = (char)('0' + (hrs / 10));
		hrs = hrs % 10;
		format[offset++] = (char)('0' + hrs);
		format[offset++] = ':';

		// minute part
		format[offset++] = (char)('0' + (min / 10));
		min = min % 10;
		format[offset++] = (char)('0' + min);
		format[offset++] = ':';

		// second part
		format[offset++] = (char)('0' + (sec / 10));
		sec = sec % 10;
		format[offset++] = (char)('0' + sec);
		
		// return string value of our formatted char array
		return new String(format);
	}
	
}
