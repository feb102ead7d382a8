/*
 * Base for search-results bindings; the final getKey ties every subclass to
 * AbstractSearchResultsView.factory.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractSearchResultsViewFactory implements Binding {

	@Override
	public final Key getKey() {
		return AbstractSearchResultsView.factory;
	}
	
}
