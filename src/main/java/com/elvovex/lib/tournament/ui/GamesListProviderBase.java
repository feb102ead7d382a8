/*
 * Base binding that ties every games-list provider to GamesListBase.factory; getKey is final.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GamesListProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return GamesListBase.factory;
	}
	
}
