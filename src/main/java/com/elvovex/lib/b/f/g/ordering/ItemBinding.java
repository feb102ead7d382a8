/*
 * Binding base whose key is fixed to ItemRenderer.FACTORY for every subclass, because getKey is
 * final.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ItemBinding implements Binding {
	@Override
	public final Key getKey() { return ItemRenderer.FACTORY; }
	}
