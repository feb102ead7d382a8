/*
 * Key whose binding is a new TurnOptionsFactory carrying this key; TurnOptionsBase.TYPE is its
 * instance.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TurnOptionsType extends Key {
	
	@Override
	public Binding createBinding() {
		return newProvider();
	}
	
	public TurnOptionsTypeBase newProvider() {
		return new TurnOptionsFactory(this);
	}
	
}
