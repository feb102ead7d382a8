package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose binding produces GamesListProvider, which in turn yields GamesListPanel instances.
 */
final class GamesListBaseFactory extends Key {

	@Override
	public Binding createBinding() {
		return create();
	}

	public GamesListProviderBase create() {
		return new GamesListProvider(this);
	}
	
}
