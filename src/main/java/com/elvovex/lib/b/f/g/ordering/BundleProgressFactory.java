/*
 * Registry key for the bundle progress view; createBinding returns a new ProxyFactory built with
 * this key.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BundleProgressFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public ProxyFactoryBase createProvider() {
		return new ProxyFactory(this);
	}
	
	
}
