/*
 * Key for the tournament view. Each createBinding call returns a new TournamentViewProvider that
 * keeps this factory.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TournamentViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public TournamentViewProviderBase createProvider() {
		return new TournamentViewProvider(this);
	}

}
