package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;

class GameViewFactory extends ViewFactoryBase {
	
	final RoundViewFactory2 createView;
	
	GameViewFactory(RoundViewFactory2 factory) {
		this.createView = factory;
	}

	//ViewFactoryBase

	@Override
	public RoundViewBase2 bind(Resolver b) {
		// The stored createView factory is never consulted; every view is a fresh RoundView2 with
		// a null second argument.
		return new RoundView2(b, null);
	}	

}
