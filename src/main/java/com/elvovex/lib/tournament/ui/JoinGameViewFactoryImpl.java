package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Factory implementation for creating a JoinGameViewBase object.
 */
class JoinGameViewFactoryImpl extends GameActionFactoryBase {

	final JoinGameViewFactory factory;
	
	JoinGameViewFactoryImpl(JoinGameViewFactory factory) {
		this.factory = factory;
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.delegate.Binding#bind(com.elvovex.lib.delegate.Resolver)
	 */
	@Override
	public ScopedResolver bind(Resolver registry) {
		// Each bind makes a new JoinGameView scoped to the given registry.
		return createView(registry); 
	}

	/**
	 * Creates a new join game view.
	 */
	public JoinGameViewBase createView(Resolver registry) {
		return new JoinGameView(registry);
	}	
}
