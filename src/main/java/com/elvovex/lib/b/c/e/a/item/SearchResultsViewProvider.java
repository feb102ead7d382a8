/*
 * Binding for the search-results key: bind builds a new SearchResultsView on the given resolver
 * and returns it as the ScopedResolver. AbstractSearchResultsViewFactory fixes its key to
 * AbstractSearchResultsView.factory.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SearchResultsViewProvider extends AbstractSearchResultsViewFactory {

	final SearchResultsViewFactory owner;
	
	SearchResultsViewProvider(SearchResultsViewFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createResultsView(resolver);
	}
	
	public AbstractSearchResultsView createResultsView(Resolver resolver) {
		return new SearchResultsView(resolver);
	}

}
