/*
 * A binding made by PositionSummaryFactory. Each bind creates a new PositionSummaryLabel.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PositionSummaryProvider extends PositionSummaryFactoryBase {
	
	final PositionSummaryFactory factory;
	
	PositionSummaryProvider(PositionSummaryFactory factory) {
		this.factory = factory;
	}
	
	public ScopedResolver bind(Resolver scope) {
		return createSummary(scope);
	}

	/**
	 * The scope is ignored, because PositionSummaryLabel always builds on Registry.DEFAULT.
	 */
	public PositionSummary createSummary(Resolver scope) {
		return new PositionSummaryLabel();
	}

}
