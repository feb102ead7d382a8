package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.client.screen.SettingsHolder;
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
		// The screen's constructor uses the context at once, so it gets the current one.
		return new PayWithCoinsScreen(resolver, SettingsHolder.getCurrent());
	}
	
}
