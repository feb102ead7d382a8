/*
 * Lookup key for VictoryView; each createBinding call returns a new VictoryViewFactory, which
 * creates a VictoryScreen.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class VictoryViewType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public VictoryViewFactoryBase createFactory() {
		return new VictoryViewFactory(this);
	}
	
}
