/*
 * Key for text panels; each createBinding call returns a new TextItemFactoryImpl pointing back to
 * this key.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TextItemFactory extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public TextItemFactoryBase createFactory() {
		return new TextItemFactoryImpl(this);
	}

}
