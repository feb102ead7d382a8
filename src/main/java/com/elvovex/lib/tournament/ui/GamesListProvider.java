package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that creates a new GamesListPanel for each registry it is bound to.
 */
class GamesListProvider extends GamesListProviderBase {
	final GamesListBaseFactory factory;

	GamesListProvider(GamesListBaseFactory factory) {
		super();
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver registry) {
		return create(registry);
	}
	
	/**
	 * Every call returns a new view, so views are never shared between scopes.
	 */
	public GamesListBase create(Resolver registry) {
		return new GamesListPanel(registry);
	}

}
