/*
 * Binding that creates a new ProgressDisplayView for each resolver it is bound to, passing null as
 * its icon provider.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProgressDisplayProvider extends AbstractProgressDisplayProvider {
	
	/**
	 * The key that created this provider.
	 */
	final ProgressDisplayFactory factory;
	
	ProgressDisplayProvider(ProgressDisplayFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
        return this.create(resolver);
	}
	
	public AbstractProgressDisplay create(Resolver resolver) {
		return new ProgressDisplayView(resolver, null);
	}
	
}
