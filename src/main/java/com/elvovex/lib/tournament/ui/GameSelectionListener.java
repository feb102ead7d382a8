/*
 * Callback interface receiving the cached game selected on the game screen.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cache2.CacheView;

public interface GameSelectionListener {
	
	public void onGameSelected(CacheView game);

}
