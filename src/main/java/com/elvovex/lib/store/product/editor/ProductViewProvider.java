package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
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
		// Views built here get the BargainIcons that rendering a status through them needs.
		return new ProductViewImpl(resolver, new BargainIcons(AccountScreenHolder.getInstance().getBargainImages()));
	}
	
}
