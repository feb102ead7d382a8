/*
 * Binding that, when bound to a parent resolver, builds a new MultiplayerGamesPanel on that
 * resolver with a null second argument.
 */
package com.elvovex.lib.game.room.list;

class GamesListScreenProvider extends GamesListScreenHolder {
	
	final GamesListScreenFactory factory;
	
	GamesListScreenProvider(GamesListScreenFactory factory) {
		this.factory = factory;
	}

	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(com.elvovex.lib.delegate.Resolver parent) {
		return createScreen(parent);
	}

	public GamesListScreenBase createScreen(com.elvovex.lib.delegate.Resolver parent) {
		return new MultiplayerGamesPanel(parent, null);
	}

}
