package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Default binding for purchase controllers, which always makes a product selection screen.
 */
class PurchaseControllerProvider extends PurchaseControllerProviderBase {

	final PurchaseControllerFactory factory;
	
	PurchaseControllerProvider(PurchaseControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createController(resolver);
	}
	
	public PurchaseController2 createController(Resolver resolver) {
		// Both extra constructor arguments are passed as null here.
		return new ProductSelectionScreen(resolver, null, null);
	}
	
}
