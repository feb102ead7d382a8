/*
 * Callback interface receiving the cached game a user chose to join.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cache2.CacheView;

public interface GameJoinListener {
	
	public void onGameJoin(CacheView game);

}
