/*
 * Fixes the binding's key to CreateGameController.factory; getKey is final, so subclasses cannot
 * change it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class CreateGameFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return CreateGameController.factory;
	}

}
