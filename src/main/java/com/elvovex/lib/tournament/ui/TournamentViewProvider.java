/*
 * Binding that creates a new TournamentView on the given resolver for each bind call. Its key is
 * fixed to TournamentViewBase.FACTORY by its base class.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TournamentViewProvider extends TournamentViewProviderBase {

	final TournamentViewFactory factory;
	
	TournamentViewProvider(TournamentViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver r) {
		return createView(r);
	}
	
	public TournamentViewBase createView(Resolver r) {
		return new TournamentView(r);
	}

}
