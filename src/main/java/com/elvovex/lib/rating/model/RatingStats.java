/*
 * Tallies votes per star level for one rated key in an array indexed by StarRating ordinal, and
 * derives the weighted total, vote count and average from it. Both totals are cached lazily, with
 * -1 marking them stale, and each count change calls invalidate so the next getter recomputes
 * them. The average is exposed raw, as a percentage text, and through getSufficientAverage, which
 * reports 0 below seven votes.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.format.quantity.DecimalFormatter;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * Aggregated voting stats across all members.
 */
public final class RatingStats implements Keyed {

	/**
	 * One slot per StarRating constant, indexed by ordinal; package-visible so RatingStatsCodec
	 * can replace it directly.
	 */
	long[] counts;
	private long weightedTotal;
	private long totalCount;
	Key key;
	
	/**
	 * Counts start at zero. RatingStatsCodec may replace the counts array after construction.
	 */
	public RatingStats(Key key) {
		this.key = key;
		this.counts = new long[StarRating.values().length];
		invalidate();
	}

	@Override
	public Key getKey() {
		return key;
	}

	public Key getRatedKey() {
		return key;
	}

	/** Same as getRatedKey. */
	public Key getKey16() {
		return getRatedKey();
	}

	public long getCount(StarRating stars) {
		return counts[stars.ordinal()];
	}
		
	public void setCount(StarRating stars, long count) {
		counts[stars.ordinal()] = count;
		invalidate();
	}
	
	public void increment(StarRating stars) {
		this.setCount(stars, getCount(stars)+1);
		invalidate();
	}
	
	public void decrement(StarRating stars) {
		this.setCount(stars, getCount(stars)-1);
		invalidate();
	}
		
	private void invalidate() {
		// -1 is the stale marker tested by the getters below; a computed total is only recomputed
		// after the next invalidate.
		weightedTotal = -1;
		totalCount = -1;
	}
	
	public long getWeightedTotal() {
        // collect if needed
        if (weightedTotal < 0) {
            weightedTotal = 0;
            for (int i = 0; i < StarRating.all().length; i++) {
            	// Example: a count of 2 at STAR_1 and 3 at STAR_5 gives 2*1 + 3*5 = 17.
            	weightedTotal += counts[StarRating.all()[i].ordinal()] * StarRating.all()[i].getStars();
            }
        }
        return weightedTotal;		
	}
	
	public long getTotalCount() {
        // collect if needed
        if (totalCount < 0) {
            totalCount = 0;
            for (int i = 0; i < StarRating.all().length; i++) {
            	totalCount += counts[StarRating.all()[i].ordinal()];            	
            }
        }
        return totalCount;		
	}
	
	public float getAverage() {
		long weightedTotal = getWeightedTotal();
		long totalCount = getTotalCount();
		// Returns 0 when there are no votes instead of dividing by zero; with the counts above,
		// 17/5 = 3.4.
		return totalCount != 0? ((float)weightedTotal)/((float)totalCount) : 0f;
	}

	/**
	 * Returns non-zero average if it is backed by a reasonably high enough number of votes.
	 */
	public float getSufficientAverage() {
		// Example: six votes averaging 4.5 still yield 0, which StarBar draws as no average stars.
		return getTotalCount() >= 7? getAverage() : 0f;
	}
	
	public String getPercentText() {
		// Scales the average by 100 and truncates through int, so 3.4 becomes 340 before
		// formatting.
		return DecimalFormatter.UNSIGNED_2.format((long)(int)(100f * getAverage()));
	}
	
	@Override
	public String toString() {
		return getPercentText();
	}
	
}
