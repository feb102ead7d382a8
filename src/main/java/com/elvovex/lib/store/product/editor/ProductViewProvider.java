package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProductViewProvider extends ProductViewProviderBase {

	final ProductViewFactory factory;
	
	ProductViewProvider(ProductViewFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resources) {
		return createView(resources);
	}

	/* Generation API */
	
	public ProductViewBase createView(Resolver resolver) {
		// Views built here have no BargainIcons, so rendering a status through them fails.
		return new ProductViewImpl(resolver, null);
	}
	
}
