/*
 * Binds RestorePurchasesController.factory by building a new RestorePurchasesScreen on the given
 * resolver for every bind. The context is supplied later by the host, not here.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RestorePurchasesControllerProvider extends RestorePurchasesControllerProviderBase {

	final RestorePurchasesControllerFactory factory;
	
	RestorePurchasesControllerProvider(RestorePurchasesControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createController(resolver);
	}
	
	public RestorePurchasesController createController(Resolver resolver) {
		return new RestorePurchasesScreen(resolver);
	}
	
}
