/*
 * Round-trips star-rating tallies through the wire codec and checks the totals and averages worked
 * out from them. roundTrip writes the stats into a list-backed sink and decodes a copy from that
 * same list. The stats helper builds tallies for one fixed label from five counts. The clock
 * platform is installed once, before any test runs.
 */
package com.elvovex.lib.rating.model;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.award.Label;
import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import org.junit.BeforeClass;
import org.junit.Test;

public class RatingStatsCodecTest {

	@BeforeClass
	public static void installClock() {
		ClockPlatform.install();
	}

	private static final RatingStatsCodec CODEC = new RatingStatsCodec(Label.serializer);

	/**
	 * The sink's list is also the reader's source, so the decode sees exactly what was written.
	 */
	private static RatingStats roundTrip(RatingStats stats) throws Exception {
		ListSink sink = new ListSink(new ArrayList());
		CODEC.writeNullable(new Writer(sink), stats);
		return (RatingStats) CODEC.readNullable(new SerialDecoder(new ListValueReader(sink)));
	}

	/**
	 * The counts run from one star to five, as the first test shows: (0, 0, 1, 0, 2) gives one
	 * STAR_3 vote and two STAR_5 votes.
	 */
	private static RatingStats stats(long... counts) {
		RatingStats stats = new RatingStats(new Label("map:forest"));
		stats.counts = counts;
		return stats;
	}

	@Test
	public void votesSurviveTheWireCodecAndGiveTheirAverage() throws Exception {
		RatingStats copy = roundTrip(stats(0, 0, 1, 0, 2));

		assertEquals(new Label("map:forest"), copy.getRatedKey());
		assertEquals(1L, copy.getCount(StarRating.STAR_3));
		assertEquals(2L, copy.getCount(StarRating.STAR_5));
		assertEquals(3L, copy.getTotalCount());
		// one three-star and two five-star votes: 13 / 3
		assertEquals(13f / 3f, copy.getAverage(), 1e-6f);
	}

	@Test
	public void averageIsShownOnlyFromSevenVotesOn() {
		// Six four-star votes are one short of the seven the sufficient average needs, so it reads
		// 0.
		RatingStats stats = stats(0, 0, 0, 6, 0);
		assertEquals(0f, stats.getSufficientAverage(), 0f);

		// This vote is the seventh, so the average now shows.
		stats.increment(StarRating.STAR_1);
		// (6 * 4 + 1) / 7
		assertEquals(25f / 7f, stats.getSufficientAverage(), 1e-6f);

		// a re-vote moves one vote and keeps the total
		stats.decrement(StarRating.STAR_1);
		stats.increment(StarRating.STAR_5);
		// Moving the one-star vote to five stars gives 6 * 4 + 5 = 29 over 7.
		assertEquals(7L, stats.getTotalCount());
		assertEquals(29f / 7f, stats.getSufficientAverage(), 1e-6f);
	}

	@Test
	public void noVotesAverageToZero() {
		// With zero votes the average is 0 rather than the result of 0 / 0.
		assertEquals(0f, stats(0, 0, 0, 0, 0).getAverage(), 0f);
	}

}
