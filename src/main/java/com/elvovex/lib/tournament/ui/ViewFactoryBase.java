package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ViewFactoryBase implements Binding {

	//Binding

	@Override
	public final Key getKey() {
		// Every subclass binds under PairingsViewBase.FACTORY; final so a subclass cannot register
		// under another key.
		return PairingsViewBase.FACTORY;
	}
	
}
