package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key creating the binding for the RankingDisplay implementation. Use
 * {@link RankingDisplay#KEY} to resolve it.
 * 
 *
 */
final class RankingDisplayFactory extends Key {

	@Override
	public Binding createBinding() {
		// Returns a new provider on every call.
		return this.create();
	}

	public RankingDisplaySupplier create() {
		return new RankingDisplayProvider(this);
	}

}
