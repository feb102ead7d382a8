/*
 * Binding for EditorBase.FACTORY, with the key fixed by EditorProviderBase: each bind call creates
 * a new BundleIdOptions editor on the supplied resolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BundleIdOptionsProvider extends EditorProviderBase {

	final BundleIdOptionsKey factory;
	
	BundleIdOptionsProvider(BundleIdOptionsKey factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver registry) {
		return createEditor(registry);
	}

	public EditorBase createEditor(Resolver registry) {
		return new BundleIdOptions(registry);
	}

}
