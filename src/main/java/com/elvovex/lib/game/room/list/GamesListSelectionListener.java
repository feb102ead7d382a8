/*
 * Receives the selected game view; onRoomSelected simply forwards to selected.
 */
package com.elvovex.lib.game.room.list;

public interface GamesListSelectionListener {
	
	void selected(com.elvovex.lib.cache2.CacheView game);

	/** Same as selected. */
	default void onRoomSelected(com.elvovex.lib.cache2.CacheView game) {
		selected(game);
	}
	
}
