/*
 * Fixes the binding's key to DisjoinGameController.factory; getKey is final, so subclasses keep
 * it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class DisjoinGameFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return DisjoinGameController.factory;
	}

}
