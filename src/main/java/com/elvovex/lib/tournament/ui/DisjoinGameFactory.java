/*
 * Key whose binding is a new DisjoinGameFactoryImpl, so resolving it yields a DisjoinGameImpl;
 * each createBinding call builds a fresh binding.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DisjoinGameFactory extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}
	
	public DisjoinGameFactoryBase createFactory() {
		return new DisjoinGameFactoryImpl(this);
	}

}
