/*
 * Registered by LoadingScreen.doDone; each bind returns a new ProductSearchView built with no
 * arguments, so neither the resolver nor the owning loading screen affects the result.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.store.product.editor.ProductSearchView;
import com.elvovex.lib.store.product.editor.PromoPageFactoryProvider;

class ProfileFactory extends PromoPageFactoryProvider {
	
	final LoadingScreen owner;
	
	ProfileFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new ProductSearchView();
	}
	
}
