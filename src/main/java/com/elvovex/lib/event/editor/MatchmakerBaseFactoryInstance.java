/*
 * Binding that answers a MatchmakerBase request with a new MatchmakerView for each bind call.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MatchmakerBaseFactoryInstance extends MatchmakerBaseProvider {

	final MatchmakerBaseFactory factory;
	
	MatchmakerBaseFactoryInstance(MatchmakerBaseFactory factory) {
		this.factory = factory; 
	}
	
	@Override
	public ScopedResolver bind(Resolver context) {
		return createView(context);
	}

    public MatchmakerBase createView(Resolver context) {
        // The context is not used: the no-argument constructor resolves through Registry.DEFAULT
        // instead.
        return new MatchmakerView();
    }

}
