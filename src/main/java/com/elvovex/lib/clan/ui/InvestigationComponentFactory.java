/*
 * Binds the InvestigationComponent key, which the base class returns from getKey, to a new
 * ClanLoginsView built for the given resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Default factory for this component.
 */
class InvestigationComponentFactory extends InvestigationComponentFactoryBase {

	final InvestigationComponentType type;
	
    InvestigationComponentFactory(InvestigationComponentType type) {
		this.type = type;
	}
    
	@Override
	public ScopedResolver bind(Resolver b) {
		// Each bind call builds a fresh component, so two callers never share one instance.
		return createComponent(b);
	}
	
    public InvestigationComponent createComponent(Resolver b) {
    	return new ClanLoginsView(b);
    }
    
}
