/*
 * Binding that creates the game-creation controller. Each bind call returns a new
 * CreateGameActionImpl built with the given resolver, and that controller is itself the scoped
 * resolver returned.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CreateGameFactoryImpl extends CreateGameFactoryBase {

	final CreateGameFactory factory;
	
	CreateGameFactoryImpl(CreateGameFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return newController(resolver);
	}

	public CreateGameController newController(Resolver resolver) {
		return new CreateGameActionImpl(resolver);
	}

}
