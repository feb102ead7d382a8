/*
 * Key behind AbstractSearchResultsView.factory; every createBinding call returns a new
 * SearchResultsViewProvider that holds this key.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SearchResultsViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return newFactory();
	}
	
	public AbstractSearchResultsViewFactory newFactory() {
		return new SearchResultsViewProvider(this);
	}

}
