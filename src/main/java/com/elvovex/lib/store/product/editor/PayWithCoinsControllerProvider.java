package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Default binding for coin payment controllers.
 */
class PayWithCoinsControllerProvider extends ViewProviderBase {

	final PayWithCoinsControllerFactory factory;
	
	PayWithCoinsControllerProvider(PayWithCoinsControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createController(resolver);
	}
	
	public PayWithCoinsController createController(Resolver resolver) {
		// The context is null here, so the screen's constructor fails on its first use of it.
		return new PayWithCoinsScreen(resolver, null);
	}
	
}
