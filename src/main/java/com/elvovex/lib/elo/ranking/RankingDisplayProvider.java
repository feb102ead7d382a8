package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * The provider making the implementation of the view available to the key binding.
 * 
 *
 */
class RankingDisplayProvider extends RankingDisplaySupplier {
	
	final RankingDisplayFactory factory;

	RankingDisplayProvider(RankingDisplayFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver registry) {
		// Every bind creates a new display instance.
		return this.createDisplay(registry);
	}

	public RankingDisplay createDisplay(Resolver registry) {
		return new RankingDisplayImpl(registry);
	}

}
