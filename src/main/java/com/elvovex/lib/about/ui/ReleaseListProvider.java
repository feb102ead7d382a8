/*
 * Binding for the release list key; each bind call returns a new ReleaseListContent, which is
 * built on Registry.DEFAULT and not on the resolver passed in.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ReleaseListProvider extends ReleaseListProviderBase {

	final ReleaseListProviderFactory factory;
	
	ReleaseListProvider(ReleaseListProviderFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createList(resolver);
	}
	
	public ReleaseListContentBase createList(Resolver resolver) {
		return new ReleaseListContent();
	}

}
