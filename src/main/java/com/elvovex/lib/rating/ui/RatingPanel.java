package com.elvovex.lib.rating.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.vote.Vote;

/**
 * {@link RatingPanel} interacts with the rating/vote service and allows the users to send their vote & rating.
 * The {@link RatingPanel} shows as a series of rating stars and allows a user to (re-)vote. 
 * 
 */
@SuppressWarnings("static-method")
public class RatingPanel extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return this.getControl();
	}

	public RatingPanel() {
		// Gets the control from the resolver through FACTORY. By default that is a
		// RatingVoteControl created with null icons.
		this((RatingControlBase)DelegatingView.resolver.resolve(RatingControlBase.FACTORY));
	}
	
	public RatingPanel(RatingControlBase delegate) {
		this(delegate, null);
	}
	
	public RatingPanel(RatingControlBase delegate, Vote type) {
		super(delegate);
		// A null type is accepted here. Voting then fails when applyVote dereferences it.
		this.getControl().setVote(type);
	}

	public RatingControlBase getControl() {
		return (RatingControlBase)super.getDelegate();
	}
	
	public void update(RatingStats stats, Rating rating, boolean votingAllowed) {
		this.getControl().update(stats, rating, votingAllowed);
	}

}
