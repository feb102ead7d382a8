/*
 * Binding for the awards screen key; each bind creates a new AwardsPanel and passes along the
 * resolver it was given.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardsScreenProvider extends AwardsScreenDescriptor {

	final AwardsScreenFactory factory;
	
	AwardsScreenProvider(AwardsScreenFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver context) {
		return createPanel(context);
	}

	public AwardsScreenBase createPanel(Resolver resolver) {
    	return new AwardsPanel(resolver);
    }

}
