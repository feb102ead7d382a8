/*
 * Binding created by the game entry key. Each bind call builds a new GameEntryPanel on the given
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameEntryCreator extends LobbyProvider {

	final GameEntryFactoryType factory;

	GameEntryCreator(GameEntryFactoryType factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver res) {
		return createGameEntry(res);
	}

	public GameEntryView createGameEntry(Resolver res) {
		return new GameEntryPanel(res);
	}
	
}
