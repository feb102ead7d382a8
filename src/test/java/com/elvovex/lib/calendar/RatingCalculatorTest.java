package com.elvovex.lib.calendar;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.plaf.impl.NoopPlatform;

import org.junit.After;
import org.junit.Test;

/**
 * The rating rule behind a game's result, as the live ratings beside a game apply it: the chance to beat the pool
 * and the expected place in it, from each player's rating and its spread.
 */
public class RatingCalculatorTest {

	static Reading rated(int rating) {
		Reading reading = Reading.create();
		reading.getLow().setWholeValue(rating);
		return reading;
	}

	/** The test's device (a clock at 0) is no one else's. */
	@After
	public void dropPlatform() {
		Services.setPlatform(null);
	}

	@Test
	public void theStrongerPlayerIsExpectedToWinAndToPlaceFirst() {
		Services.setPlatform(new NoopPlatform() {
			@Override
			public long getTime() {
				return 0L;
			}
		});
		Reading strong = rated(1400);
		Reading weak = rated(900);
		Reading[] pool = { strong, weak };

		// 500 points apart with a spread of 500 each: the stronger wins with P(Z < 500 / 707) = 0.7602
		double win = RatingCalculator.DEFAULT.calcExpectedScore(strong, pool);
		assertEquals(0.7602, win, 1e-4);
		assertEquals(1.0, win + RatingCalculator.DEFAULT.calcExpectedScore(weak, pool), 1e-9);

		// expected places: 1.24 and 1.76, summing to 1 + 2
		double first = RatingCalculator.DEFAULT.calcTotalExpectedScore(strong, pool);
		assertEquals(1.2398, first, 1e-4);
		assertEquals(3.0, first + RatingCalculator.DEFAULT.calcTotalExpectedScore(weak, pool), 1e-9);
	}
}
