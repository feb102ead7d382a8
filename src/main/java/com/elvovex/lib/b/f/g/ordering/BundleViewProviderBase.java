package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The {@link Binding} for the {@link BundleViewBase}; implementations create the view. 
 * 
 * @see BundleViewBase#factory
 */
public abstract class BundleViewProviderBase implements Binding {
	
	/**
	 * Final so every provider stays bound to the same key.
	 */
	@Override public final Key getKey() {
		return BundleViewBase.factory;
	}

}
