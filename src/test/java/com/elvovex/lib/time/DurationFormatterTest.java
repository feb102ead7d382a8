/*
 * Checks the day, hour, minute and second text produced for durations given in milliseconds.
 */
package com.elvovex.lib.time;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatterTest {

	@Test
	public void splitsMillisecondsIntoDaysHoursMinutesAndSeconds() {
		// 90061000 ms is 90061 s, which is 86400 + 3600 + 60 + 1.
		assertEquals("1d 01:01:01", DurationFormatter.format(90061000L));
		// The trailing 999 ms are dropped, not rounded up.
		assertEquals("123d 23:59:59", DurationFormatter.format(((123L * 24 + 23) * 3600 + 59 * 60 + 59) * 1000 + 999));
		assertEquals("T-0d 00:00:05", DurationFormatter.formatIso(5000L));
		// A negative input formats as zero.
		assertEquals("0d 00:00:00", DurationFormatter.format(-1L));
	}

	@Test
	public void formatsAThousandDaysWithFourDigits() {
		// Days are not capped at three digits.
		assertEquals("1000d 00:00:00", DurationFormatter.format(1000L * 24 * 3600 * 1000));
	}

}
