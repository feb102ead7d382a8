/*
 * Registry key for the bundle list view; its binding is a BundleListProvider that creates
 * BundleListView instances.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BundleListViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public BundleListProviderBase createProvider() {
		return new BundleListProvider(this);
	}

	
}
