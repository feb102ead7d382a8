package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.result.model.Table;

/** View that shows a table. */
public abstract class ResultView extends ViewHost {
	
	// the unique key to look up this type of ui
	
	public static final Key type = new ResultViewType();
	
	
	// constructors
	
	protected ResultView(Resolver resolver) {
		// Concrete views are created by ResultViewFactory through the ResultView.type key.
		super(resolver);
	}
	
	
	// ---------------------------------------------------------------------------------
	// Callback listener
	//

	public abstract void setCallback(SelectionListener callback);
	
	
	// ---------------------------------------------------------------------------------
	//

	public abstract void show(Table table);
	
	
}
