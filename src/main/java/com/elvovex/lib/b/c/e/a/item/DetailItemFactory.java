/*
 * Key for detail panels; each createBinding call returns a new DetailItemFactoryImpl tied to this
 * key.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DetailItemFactory extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public ScreenTypeProvider createFactory() {
		return new DetailItemFactoryImpl(this);
	}

}
