/*
 * Binding made by TurnOptionsType: each bind builds a new TurnOptions on the given host resolver,
 * returned as its TurnOptionsBase.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TurnOptionsFactory extends TurnOptionsTypeBase {
	
	final TurnOptionsType factory;
	
	TurnOptionsFactory(TurnOptionsType factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver host) {
		return createOptions(host);
	}
	
	public TurnOptionsBase createOptions(Resolver host) {
		return new TurnOptions(host);
	}

}
