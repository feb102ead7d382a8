package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;

class GameViewFactory extends ViewFactoryBase {
	
	final PairingsViewFactory createView;
	
	GameViewFactory(PairingsViewFactory factory) {
		this.createView = factory;
	}

	//ViewFactoryBase

	@Override
	public PairingsViewBase bind(Resolver b) {
		// The stored createView factory is never consulted; every view is a fresh PairingsView with
		// a null second argument.
		return new PairingsView(b, null);
	}	

}
