/*
 * Provides a GameInfoWindow through bind and creates a new window on each call. The LoadingScreen
 * passed to the constructor is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.AbstractReportFactory;
import com.elvovex.lib.tournament.ui.GameInfoWindow;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SplitPaneFactory extends AbstractReportFactory {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ SplitPaneFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GameInfoWindow();
	}
}
