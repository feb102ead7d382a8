/*
 * Abstract base for a search-results view, built as a Painter on a Resolver. Subclasses take a
 * ResultsListener, plus a Gridded source with a ResultItemStyle.
 * AbstractSearchResultsViewFactory.getKey returns the static factory key defined here.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.game.result.model.Gridded;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class AbstractSearchResultsView extends Painter {

	public final static Key factory = new SearchResultsViewFactory();
	
	protected AbstractSearchResultsView(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setListener(ResultsListener action);
	
	public abstract void setSource(Gridded results, ResultItemStyle style);
	
}
