package com.elvovex.lib.rating.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.vote.Vote;

/**
 * {@link RatingControlBase} interacts with the rating/vote service and allows the users to send their vote & rating.
 * The {@link RatingControlBase} shows as a series of rating stars and allows a user to (re-)vote. 
 * 
 */
public abstract class RatingControlBase extends ViewHost {

	/**
	 * The resolver key that RatingPanel uses to find the control implementation.
	 */
	public static final Key FACTORY = new RatingControlFactory();
	
    protected RatingControlBase(Resolver resolver) {
    	super(resolver);
    }

	public abstract void setVote(Vote type);
	
	/**
	 * Replaces the shown stats and the member's own rating, and turns voting input on or off.
	 */
	public abstract void update(RatingStats stats, Rating rating, boolean votingAllowed);

}
