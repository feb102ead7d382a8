package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * The provider making the implementation of the view available to the key binding.
 * 
 *
 */
class RankingViewProvider extends RankingViewSupplier {
	
	final RankingViewFactory factory;

	RankingViewProvider(RankingViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver registry) {
		// Every bind creates a new component; instances are not shared between resolvers.
		return this.createView(registry);
	}

	public RankingView createView(Resolver registry) {
		// The component resolves its own list implementation from this registry.
		return new RankingComponent(registry);
	}

}
