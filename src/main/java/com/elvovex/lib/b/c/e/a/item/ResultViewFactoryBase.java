package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Factory base bound to the result view key. */
public abstract class ResultViewFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		// All subclasses share the ResultView key, and that key cannot be overridden.
		return ResultView.type;
	}
	
}
