/*
 * Key whose binding is a new GameDetailsFactory carrying this key; GameDetailsBase.TYPE is its
 * instance.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GameDetailsType extends Key {
	
	@Override
	public Binding createBinding() {
		return newFactory();
	}

	public GameDetailsTypeBase newFactory() {
		return new GameDetailsFactory(this);
	}
	
}
