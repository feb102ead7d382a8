package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key for search views; each createProvider call returns a new provider.
 */
final class SearchUserFactory extends Key {

	@Override
	public Binding createBinding() {
		// create new instance of provider factory
		return newProvider();
	}
	
	// the provider creator
	public SearchUserProviderBase newProvider() {
		// create a new instance
		return new SearchUserProvider(this);
	}
}
