/*
 * Key whose binding is a new GamesListViewProvider, which creates GamesListView instances.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GamesListViewBaseFactory extends Key {

	@Override
	public Binding createBinding() {
		return create();
	}

	public GamesListViewProviderBase create() {
		return new GamesListViewProvider(this);
	}

}
