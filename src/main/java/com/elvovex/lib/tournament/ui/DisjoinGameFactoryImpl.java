/*
 * Binding that creates the disjoin controller. Each bind call returns a new DisjoinGameImpl built
 * with the given resolver, and that controller serves as the scoped resolver.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DisjoinGameFactoryImpl extends DisjoinGameFactoryBase {
	
	final DisjoinGameFactory factory;
	
	DisjoinGameFactoryImpl(DisjoinGameFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return newController(resolver);
	}

	public DisjoinGameController newController(Resolver resolver) {
		return new DisjoinGameImpl(resolver);
	}

}
