/*
 * Binding behind the stats key. Each call to bind builds a new StatsView on the given resolver and
 * returns it as the scoped resolver.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class StatsViewCreator extends StatsViewCreatorBase {

	final StatsViewType type;
	
	StatsViewCreator(StatsViewType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public StatsViewBase createView(Resolver resolver) {
		return new StatsView(resolver);
	}
}
