/*
 * Provides a TurnPanel through bind, a new panel for each call. Owner stores the LoadingScreen
 * passed to the constructor.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.GameTypeBase;
import com.elvovex.lib.tournament.ui.TurnPanel;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TreeFactory extends GameTypeBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ TreeFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new TurnPanel();
	}
}
