/*
 * Provides a GamesListPanel through bind and constructs a new one per call. Owner holds the
 * LoadingScreen given at construction.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.GamesListPanel;
import com.elvovex.lib.tournament.ui.GamesListProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SpinnerFactory extends GamesListProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ SpinnerFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GamesListPanel();
	}
}
