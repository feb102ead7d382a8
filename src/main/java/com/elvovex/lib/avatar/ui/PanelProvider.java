/*
 * Binding that creates a new CombinationsPage for each bind call.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PanelProvider extends AbstractPanelProvider {

	final CombinationsPanelFactory factory;
	
	PanelProvider(CombinationsPanelFactory factory) {
		super();
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return newPanel(resolver);
	}
	
	public CombinationsPanel newPanel(Resolver resolver) {
		// The resolver is ignored; CombinationsPage always builds on Registry.DEFAULT.
		return new CombinationsPage();
	}

}
