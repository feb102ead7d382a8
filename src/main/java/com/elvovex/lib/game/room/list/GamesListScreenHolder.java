package com.elvovex.lib.game.room.list;

/**
 * Ties every binding of this kind to GamesListScreen2.FACTORY.
 */
public abstract class GamesListScreenHolder implements com.elvovex.lib.delegate.Binding {
	
	@Override
	public final com.elvovex.lib.delegate.Key getKey() {
		return GamesListScreen2.FACTORY;
	}

}
