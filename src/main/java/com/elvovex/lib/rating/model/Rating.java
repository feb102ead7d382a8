/*
 * Holds one member's star rating for an item, keyed by a RatingId whose pair stores the rated key
 * first and the member second. The stars stay null until setStars is called or RatingCodec fills
 * them.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * A member's star rating for a keyed item.
 */
public final class Rating implements Keyed {
		
	StarRating stars;
	RatingId record;
	
	@Override
	public Key getKey() {
		return getRecord();
	}

	public Rating(RatingId record) {
		this.record = record;
	}

	public RatingId getRecord() {
		return record;
	}

	public Key getRatedKey() {
		// Returns the first element of the record's pair, which RatingId's constructor sets to the
		// rated key.
		return (Key)((ComparablePair)record.getPair()).getFirst();
	}	

	/** Same as getRatedKey. */
	public Key getKey15() {
		return getRatedKey();
	}

	public StarRating getStars() {
		return stars;
	}
	
	public void setStars(StarRating stars) {
		this.stars = stars;
	}
			
}
