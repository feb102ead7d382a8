package com.elvovex.lib.rating.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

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
		// The icons passed are null, so building a StarBar's sizes or drawing with them fails
		// unless they are provided elsewhere.
		return new RatingVoteControl(resolver, null);
   }
	
}
