/*
 * Registered by LoadingScreen.doDone; each bind builds a RatingVoteControl whose RatingIcons come
 * from the account holder's rating images. These are read at bind time, so
 * AccountScreenHolder.getInstance() must still be non-null then.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.rating.ui.RatingControlSupplier;
import com.elvovex.lib.rating.ui.RatingIcons;
import com.elvovex.lib.rating.ui.RatingVoteControl;

class FeedFactory extends RatingControlSupplier {

	final LoadingScreen owner;

	FeedFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new RatingVoteControl(new RatingIcons(AccountScreenHolder.getInstance().getRatingImages()));
	}
	
}
