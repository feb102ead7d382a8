package com.elvovex.lib.time;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The adjuster behind the Suid source must hand out strictly increasing timestamps, whatever the
 * clock it reads does.
 */
public class AbstractTimeAdjusterTest {

	/** Reads the clock values it is given, one per adjust. */
	private static final class ScriptedAdjuster extends AbstractTimeAdjuster {

		private final long[][] readings;
		private int next;

		ScriptedAdjuster(long maxSequence, long granularity, long[]... readings) {
			super(maxSequence, granularity);
			this.readings = readings;
		}

		@Override
		protected void fill(Timestamp timestamp) {
			timestamp.seconds = readings[next][0];
			timestamp.micros = readings[next][1];
			timestamp.sequence = 0;
			next++;
		}
	}

	private static void assertAdjusted(TimeAdjuster adjuster, long seconds, long micros, long sequence) {
		Timestamp timestamp = new Timestamp();
		adjuster.adjust(timestamp);
		assertEquals("seconds", seconds, timestamp.seconds);
		assertEquals("micros", micros, timestamp.micros);
		assertEquals("sequence", sequence, timestamp.sequence);
	}

	@Test
	public void repeatedOrEarlierReadingsContinueAfterTheLastTimestamp() {
		TimeAdjuster adjuster = new ScriptedAdjuster(Long.MAX_VALUE, 1,
				new long[] { 10, 500 }, new long[] { 10, 500 }, new long[] { 9, 999 }, new long[] { 10, 100 }, new long[] { 10, 501 });
		assertAdjusted(adjuster, 10, 500, 0);
		assertAdjusted(adjuster, 10, 500, 1);  // same microsecond
		assertAdjusted(adjuster, 10, 500, 2);  // earlier second
		assertAdjusted(adjuster, 10, 500, 3);  // earlier microsecond
		assertAdjusted(adjuster, 10, 501, 0);  // the clock moved on
	}

	@Test
	public void exhaustedSequenceMovesOnByTheGranularityIntoTheNextSecond() {
		TimeAdjuster adjuster = new ScriptedAdjuster(2, 33,
				new long[] { 5, 999980 }, new long[] { 5, 999980 }, new long[] { 5, 999980 });
		assertAdjusted(adjuster, 5, 999999, 0);  // rounded up to a multiple of 33
		assertAdjusted(adjuster, 5, 999999, 1);
		assertAdjusted(adjuster, 6, 32, 0);      // 999999 + 33 carries over
	}

}
