/*
 * Binding behind RacePanelBase.FACTORY. Each bind returns a new RaceGridPanel built with the given
 * resolver.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RacePanelViewFactory extends RacePanelViewFactoryBase {

	// owner ..

	final RacePanelFactory owner;
	
	RacePanelViewFactory(RacePanelFactory inOwner) {
		owner = inOwner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPanel(resolver);
	}

	public RacePanelBase createPanel(Resolver resolver) {
		// The resolver is handed to the panel, so its skin and nested lookups come from the same
		// scope.
		return new RaceGridPanel(resolver);
	}

}
