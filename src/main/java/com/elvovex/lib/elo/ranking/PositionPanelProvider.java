/*
 * A binding made by PositionPanelFactory. Each bind call creates a new RatingSelectPanel for the
 * given scope.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PositionPanelProvider extends PositionPanelFactoryBase {

	final PositionPanelFactory factory;
	
	PositionPanelProvider(PositionPanelFactory factory) {
		this.factory = factory;
	}
	
	public ScopedResolver bind(Resolver scope) {
		return createView(scope);
	}

	public RatingSelectBase createView(Resolver scope) {
		return new RatingSelectPanel(scope);
	}

}
