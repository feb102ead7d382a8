/*
 * Base binding whose key is always GameWindowBase.FACTORY, fixed by a final method.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class GameWindowSource implements Binding {
	
	@Override
	public final Key getKey() {
		return GameWindowBase.FACTORY;
	}
	
}
