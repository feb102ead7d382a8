package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Factory linked view for checking players into a game.
 */
final class JoinGameViewFactory extends Key {

	@Override
	public Binding createBinding() {
		// A new binding per call; its type is GameActionFactoryBase rather than a join-specific
		// base.
		return createView();
	}

	public GameActionFactoryBase createView() {
		return new JoinGameViewFactoryImpl(this);
	}	
}
