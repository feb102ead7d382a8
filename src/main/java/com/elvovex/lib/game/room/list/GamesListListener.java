package com.elvovex.lib.game.room.list;

/**
 * Receives a loaded games cache.
 */
public interface GamesListListener {
	
	void onLoaded(com.elvovex.lib.cache2.CacheView cache);
	
}
