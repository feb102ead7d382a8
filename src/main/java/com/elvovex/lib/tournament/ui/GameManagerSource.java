/*
 * Base binding whose key is always the game manager's FACTORY, fixed by a final method.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GameManagerSource implements Binding {
	
	@Override
	public final Key getKey() {
		return GameManagerBase.FACTORY;
	}
	
}
