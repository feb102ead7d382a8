package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Creates the victory view.
 */
class VictoryViewFactory extends VictoryViewFactoryBase {

	// the information type that we are a factory for
	
	final VictoryViewType type;
	
	
	VictoryViewFactory(VictoryViewType type) {
		this.type = type;
	}

	
	// binding implementation
	
	@Override
	public ScopedResolver bind(Resolver scope) {
		return createView(scope);
	}

	public VictoryView createView(Resolver scope) {
		// Always builds a VictoryScreen for the given scope.
		return new VictoryScreen(scope);
	}

	
}
