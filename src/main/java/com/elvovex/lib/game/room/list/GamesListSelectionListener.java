package com.elvovex.lib.game.room.list;

/**
 * Told which game was selected in a list.
 */
public interface GamesListSelectionListener {
	
	void onSelected(com.elvovex.lib.cache2.CacheView game);
	
}
