/*
 * Binding produced by the revisions key; each bind call builds a new RevisionsPage with the given
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RevisionsPageProvider extends RevisionsProviderBase {

	final RevisionsProvider provider;
	
	RevisionsPageProvider(RevisionsProvider provider) {
		this.provider = provider;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPage(resolver);
	}
	
	public RevisionsPageBase createPage(Resolver resolver) {
		return new RevisionsPage(resolver);
	}

}
