/*
 * Binding behind SponsorPageBase.FACTORY. Each bind returns a new SponsorPageView built with the
 * given resolver.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SponsorPageViewFactory extends SponsorPageViewFactoryBase {

	// owner ..

	final SponsorPageFactory owner;
	
	SponsorPageViewFactory(SponsorPageFactory inOwner) {
		owner = inOwner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public SponsorPageBase createView(Resolver resolver) {
		// A new page is created per bind call, so pages are not shared.
		return new SponsorPageView(resolver);
	}

}
