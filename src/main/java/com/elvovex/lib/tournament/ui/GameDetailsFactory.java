/*
 * Binding made by GameDetailsType: each bind to a host resolver builds a new GameDetailsPanel on
 * that host, so every bind yields a fresh panel.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameDetailsFactory extends GameDetailsTypeBase {

	final GameDetailsType factory;
	
	GameDetailsFactory(GameDetailsType factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver host) {
		return createDetails(host);
	}
	
	public GameDetailsBase createDetails(Resolver host) {
		return new GameDetailsPanel(host);
	}

}
