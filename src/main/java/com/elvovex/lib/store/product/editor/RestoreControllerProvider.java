/*
 * Binds RestoreController.factory by creating a new RestoreOperation on the given resolver for
 * every bind, so no restore state is shared between binds.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RestoreControllerProvider extends RestoreControllerProviderBase {

	final RestoreControllerFactory factory;
	
	RestoreControllerProvider(RestoreControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createController(resolver);
	}
	
	public RestoreController createController(Resolver resolver) {
		return new RestoreOperation(resolver);
	}
	
}
