/*
 * The binding for BundleViewBase.factory, which creates a new BundleOptionsView on each bind,
 * using the resolver passed in.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BundleViewProvider extends BundleViewProviderBase {
	
	final BundleViewFactory factory;
	
	BundleViewProvider(BundleViewFactory factory) {
		this.factory = factory;
	}
	
	@Override public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public BundleViewBase createView(Resolver resolver) {
		return new BundleOptionsView(resolver);
	}

}
