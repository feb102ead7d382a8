/*
 * Receives a games cache view; selected is only an alias that forwards to onUpdate.
 */
package com.elvovex.lib.game.room.list;

public interface GamesListListener {
	
	void onUpdate(com.elvovex.lib.cache2.CacheView cache);

	/** Same as onUpdate. */
	default void selected(com.elvovex.lib.cache2.CacheView cache) {
		onUpdate(cache);
	}
	
}
