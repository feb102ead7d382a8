/*
 * Provides a SavedGamesPresenter through bind and creates a new presenter on every call. The
 * LoadingScreen passed to the constructor is kept in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.SavedGamesCreator;
import com.elvovex.lib.tournament.ui.SavedGamesPresenter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SeparatorFactory extends SavedGamesCreator {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ SeparatorFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new SavedGamesPresenter();
	}
}
