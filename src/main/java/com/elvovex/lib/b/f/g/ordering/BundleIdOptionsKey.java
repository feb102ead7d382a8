/*
 * Registry key whose binding is a BundleIdOptionsProvider creating BundleIdOptions editors;
 * EditorBase.FACTORY is an instance of it.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class BundleIdOptionsKey extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public EditorProviderBase createProvider() {
		return new BundleIdOptionsProvider(this);
	}

}
