/*
 * Binding produced by the credits key: each bind call builds a new TeamCreditsPage with the given
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CreditsPageProvider extends CreditsProviderBase {

	final CreditsProvider provider;
	
	CreditsPageProvider(CreditsProvider provider) {
		this.provider = provider;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPage(resolver);
	}
	
	public CreditsPageBase createPage(Resolver resolver) {
		return new TeamCreditsPage(resolver);
	}

}
