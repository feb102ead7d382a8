package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Creates the result view.
 */
class ResultViewFactory extends ResultViewFactoryBase {

	// the information type that we are a factory for
	
	final ResultViewType type;
	
	
	ResultViewFactory(ResultViewType type) {
		this.type = type;
	}

	
	// binding implementation
	
	@Override
	public ScopedResolver bind(Resolver scope) {
		return createView(scope);
	}

	public ResultView createView(Resolver scope) {
		// Always builds a PlayerResultView for the given scope.
		return new PlayerResultView(scope);
	}

	
}
