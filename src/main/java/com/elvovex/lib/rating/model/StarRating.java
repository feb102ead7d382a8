/*
 * Enumerates ratings from one to five stars. Each ordinal equals the star count minus one, and
 * RatingStats, StarBar and the vote menu use it as an index.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.a.task.ObjectSerializer;

public enum StarRating {

	STAR_1(1),
	STAR_2(2),
	STAR_3(3),
	STAR_4(4),
	STAR_5(5);
	
	public static final ObjectSerializer TYPE = new StarRatingType();

    /**
     * Built once and returned by all(), so every caller shares this array and must not modify it.
     */
    private static final StarRating[] VALUES = values();

	int stars;

	StarRating(int stars) {
		this.stars = stars;		
	}

	public static StarRating[] all() {
		return VALUES;
	}
	
	public int getStars() {
		return stars;
	}
	
	public static StarRating fromStars(int stars) {
		for (int i = 0; i < all().length; i++) {
			if (all()[i].getStars() == stars) {
				return all()[i];
			}
		}
		// Any count outside 1 to 5 gives null.
		return null;
	}

}
