/*
 * Key for the game window; its binding is a GameWindowProvider holding a reference back to this
 * key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GameWindowFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public GameWindowSource createProvider() {
		return new GameWindowProvider(this);
	}
	
}
