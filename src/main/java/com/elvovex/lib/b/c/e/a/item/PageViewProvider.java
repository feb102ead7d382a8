/*
 * Binding for the page-view key: each bind call builds a new PageDetailView on the given resolver
 * and returns it as the ScopedResolver. The owner field holds the key that created this provider.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PageViewProvider extends AbstractPageViewFactory {

	final PageViewFactory owner;
	
	PageViewProvider(PageViewFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPageView(resolver);
	}
	
	public AbstractPageView createPageView(Resolver resolver) {
		return new PageDetailView(resolver);
	}

}
