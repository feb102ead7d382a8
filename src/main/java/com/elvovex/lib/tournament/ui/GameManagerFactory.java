/*
 * Key for the game manager; its binding is a GameManagerProvider that holds a reference back to
 * this key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GameManagerFactory extends Key {

	@Override
	public Binding createBinding() {
		return createSource();
	}

	public GameManagerSource createSource() {
		return new GameManagerProvider(this);
	}

}
