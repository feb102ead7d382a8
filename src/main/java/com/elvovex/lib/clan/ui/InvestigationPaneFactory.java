/*
 * Binding for the InvestigationPane key that creates a new InvestigationView for each resolver
 * passed to bind.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Default factory for this component.
 */
class InvestigationPaneFactory extends InvestigationPaneFactoryBase {

	final InvestigationPaneType type;
	
	InvestigationPaneFactory(InvestigationPaneType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver b) {
		return createPane(b);
	}

	public InvestigationPane createPane(Resolver b) {
		return new InvestigationView(b);
	}
	
}
