package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key creating the binding for the RankingView implementation. Use
 * {@link RankingView#KEY} to resolve it.
 * 
 *
 */
final class RankingViewFactory extends Key {

	@Override
	public Binding createBinding() {
		// Returns a new provider on every call.
		return this.create();
	}

	public RankingViewSupplier create() {
		// Each provider keeps a reference back to the factory that made it.
		return new RankingViewProvider(this);
	}

}
