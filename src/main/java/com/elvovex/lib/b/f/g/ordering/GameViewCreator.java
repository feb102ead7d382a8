/*
 * Binding produced by GameViewFactory; each bind call returns a new GameDetailView for the given
 * scope, constructed with a null PreviewPanel.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameViewCreator extends GameViewProvider {
	
	final GameViewFactory factory;
	
	GameViewCreator(GameViewFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver scope) {
		return createGameView(scope);
	}
	
	public GameViewBase createGameView(Resolver resolver) {
		return new GameDetailView(resolver, null);
	}
	
}
