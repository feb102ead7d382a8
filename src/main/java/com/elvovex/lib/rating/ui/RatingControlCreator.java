package com.elvovex.lib.rating.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class RatingControlCreator extends RatingControlSupplier {
	
	final RatingControlFactory factory;

	RatingControlCreator(RatingControlFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
        return this.createControl(resolver);
    }

	public RatingControlBase createControl(Resolver resolver) {
		// The icons are built from the account screen's rating images, as the app's binding does.
		return new RatingVoteControl(resolver, new RatingIcons(AccountScreenHolder.getInstance().getRatingImages()));
   }
	
}
