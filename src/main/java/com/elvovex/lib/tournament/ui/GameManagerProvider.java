/*
 * Binding that answers every bind call with a new GameSetupForm scoped to the given parent
 * resolver, so each bind yields a separate model.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameManagerProvider extends GameManagerSource {
	
	final GameManagerFactory factory;

	GameManagerProvider(GameManagerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver parent) {
		return createModel(parent);
	}

	public GameManagerBase createModel(Resolver parent) {
		return new GameSetupForm(parent);
	}
	
}
