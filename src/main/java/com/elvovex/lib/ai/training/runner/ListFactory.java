package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.EnrollmentPanel;
import com.elvovex.lib.tournament.ui.GameWindowSource;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Provides an EnrollmentPanel through bind. The panel is given a ListEventAdapter pointing back at
 * this factory, so its messages reach the game of the owning LoadingScreen.
 */
class ListFactory extends GameWindowSource {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ListFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new EnrollmentPanel(new ListEventAdapter(this));
	}
}
