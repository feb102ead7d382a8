/*
 * Binding created by SponsorPanelFactory. Each bind builds a new panel with the resolver it
 * receives.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that resolves SponsorPanelBase.FACTORY to a SponsorInfoPanel.
 */
class SponsorPanelViewFactory extends SponsorPanelViewFactoryBase {

	// owner ..

	final SponsorPanelFactory owner;
	
	SponsorPanelViewFactory(SponsorPanelFactory inOwner) {
		owner = inOwner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		// The new panel is returned as the ScopedResolver, so nested lookups made through it use
		// the same scope.
		return createView(resolver);
	}

	public SponsorPanelBase createView(Resolver resolver) {
		return new SponsorInfoPanel(resolver);
	}

}
