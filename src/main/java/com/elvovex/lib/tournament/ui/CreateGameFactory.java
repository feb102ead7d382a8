/*
 * Key whose binding is a new CreateGameFactoryImpl, so resolving the key yields a
 * CreateGameActionImpl.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CreateGameFactory extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	/**
	 * Each call builds a new binding that holds this key.
	 */
	public CreateGameFactoryBase createFactory() {
		return new CreateGameFactoryImpl(this);
	}
	
}
