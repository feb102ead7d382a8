/*
 * Binding that creates a new RoundView on the given resolver for each bind call. Its key is fixed
 * to RoundViewBase.FACTORY by its base class.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoundViewProvider extends RoundViewProviderBase {

	final RoundViewFactory factory;

	RoundViewProvider(RoundViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver r) {
		return createView(r);
	}
	
	public RoundViewBase createView(Resolver r) {
		return new RoundView(r);
	}

}
