/*
 * A binding made by QuantityLimitFactory. Each bind creates a new QuantityLimitSpinner for the
 * given scope.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class QuantityLimitProvider extends QuantityLimitFactoryBase {
	
	final QuantityLimitFactory factory;
	
	QuantityLimitProvider(QuantityLimitFactory factory) {
		this.factory = factory;
	}
	
	public ScopedResolver bind(Resolver scope) {
		return createEditor(scope);
	}

	public QuantityLimit createEditor(Resolver scope) {
		return new QuantityLimitSpinner(scope);
	}

}
