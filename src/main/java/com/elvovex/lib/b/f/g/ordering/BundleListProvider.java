/*
 * Binding for BundleListViewBase.FACTORY, with the key fixed by BundleListProviderBase: each bind
 * call creates a new BundleListView on the given resolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BundleListProvider extends BundleListProviderBase {
	
	final BundleListViewFactory factory;
	
	BundleListProvider(BundleListViewFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver registry) {
		return createView(registry);
	}

	public BundleListViewBase createView(Resolver registry) {
		return new BundleListView(registry);
	}

}
