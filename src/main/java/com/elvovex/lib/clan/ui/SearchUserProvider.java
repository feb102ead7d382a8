/*
 * Binding created by SearchUserFactory that builds a new SearchUserPanel on each bind call; the
 * panel always uses the default registry rather than the given resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SearchUserProvider extends SearchUserProviderBase {
	
	final SearchUserFactory factory;
	
	SearchUserProvider(SearchUserFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return newSearchUser(resolver);
	}

	// factory method for the search user
	public SearchUserBase newSearchUser(Resolver resolver) {
		// create a new instance
		return new SearchUserPanel();
	}
}
