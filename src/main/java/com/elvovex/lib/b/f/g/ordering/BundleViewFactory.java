/*
 * A key whose binding is a BundleViewProvider, so resolving it yields a BundleOptionsView.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BundleViewFactory extends Key {

	@Override public Binding createBinding() {
		return createProvider();
	}

	public BundleViewProviderBase createProvider() {
		return new BundleViewProvider(this);
	}

}
