/*
 * Provides a PackView through bind and creates a new one per call. Owner holds the LoadingScreen
 * passed in at construction.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.b.f.g.ordering.PackView;
import com.elvovex.lib.b.f.g.ordering.PackViewFactory;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DefaultPanelFactory extends PackViewFactory {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ DefaultPanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new PackView();
	}
}
