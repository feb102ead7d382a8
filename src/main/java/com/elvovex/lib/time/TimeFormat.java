package com.elvovex.lib.time;

/**
 * Formats durations (see DurationFormatter) and, through the default instance, the current time.
 */
public final class TimeFormat {

	private static final TimeFormat DEFAULT = new TimeFormat();

	private TimeFormat() {
	}

	/**
	 * The format for the current time.
	 */
	public static TimeFormat getDefault() {
		return DEFAULT;
	}

	/**
	 * Formats the current local time with the pattern (see Time.format).
	 */
	public String format(String pattern) {
		return Time.now().format(pattern);
	}

	/**
	 * Formats a duration in milliseconds, i.e. "1d 01:01:01".
	 */
	public static String format(long duration) {
		return DurationFormatter.format(duration);
	}

	public static String formatDuration(long duration) {
		return DurationFormatter.format(duration);
	}

	/**
	 * Formats the time left in milliseconds; a negative time shows as zero.
	 */
	public static String formatRemaining(long remaining) {
		return DurationFormatter.format(remaining);
	}

}
