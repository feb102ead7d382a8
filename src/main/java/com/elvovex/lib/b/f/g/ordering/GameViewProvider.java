package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binds every provider to the GameViewBase factory key.
 */
public abstract class GameViewProvider implements Binding {
	
	/**
	 * Returns the key of the game view factory.
	 * @return the key
	 */
	@Override
	public final Key getKey() {
		// Final so subclasses cannot bind another key.
		return GameViewBase.FACTORY;
	}
	
}
