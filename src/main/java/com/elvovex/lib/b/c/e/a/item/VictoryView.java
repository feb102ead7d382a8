package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.result.model.FlagCell;

/** View that shows victory or defeat. */
public abstract class VictoryView extends ViewHost {
	
	// the unique key to look up this type of ui
	
	public static final Key type = new VictoryViewType();
	
	
	// constructors
	
	protected VictoryView(Resolver resolver) {
		// Concrete views are created by VictoryViewFactory through the VictoryView.type key.
		super(resolver);
	}
	
	
	// ---------------------------------------------------------------------------------
	//

	public abstract void show(FlagCell table);
	
	
}
