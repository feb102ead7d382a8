package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Binds this factory family to JoinGameViewBase.factory; the key is final so subclasses cannot
 * register elsewhere.
 */
public abstract class GameActionFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return JoinGameViewBase.factory;
	}

}
