/*
 * Binding for ProductsScreen.VIEW_TYPE whose bind builds a new ProductsAndBargainsScreen on the
 * given resolver for each call. It also keeps the key that created it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProductsScreenProvider extends ScreenProviderBase {

	final ProductsScreenType type;
	
	ProductsScreenProvider(ProductsScreenType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createScreen(resolver);
	}
	
	public ProductsScreen createScreen(Resolver resolver) {
		return new ProductsAndBargainsScreen(resolver);
	}
	
}
