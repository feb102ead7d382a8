package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Factory base bound to the victory view key. */
public abstract class VictoryViewFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		// All subclasses share the VictoryView key, and that key cannot be overridden.
		return VictoryView.type;
	}
	
}
