/*
 * Provides a GameSetupForm through bind and creates a new form per call. Owner holds the
 * LoadingScreen passed at construction.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.GameManagerSource;
import com.elvovex.lib.tournament.ui.GameSetupForm;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TableFactory extends GameManagerSource {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ TableFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GameSetupForm();
	}
}
