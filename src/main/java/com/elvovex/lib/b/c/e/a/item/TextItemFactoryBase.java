/*
 * Binding base whose key is always TextItemPanel.factory; the final getter keeps subclasses from
 * reporting another key.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class TextItemFactoryBase implements Binding {
	
	@Override
	public final Key getKey() {
		return TextItemPanel.factory;
	}

}
