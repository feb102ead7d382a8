package com.elvovex.lib.game.room.list;

/**
 * Ties every binding of this kind to GamesListScreenBase.FACTORY.
 */
public abstract class GamesListScreenHolder implements com.elvovex.lib.delegate.Binding {
	
	@Override
	public final com.elvovex.lib.delegate.Key getKey() {
		return GamesListScreenBase.FACTORY;
	}

}
