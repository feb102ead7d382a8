/*
 * Binding for ProductsView.VIEW_TYPE whose bind builds a new ProductListPanel on each call; it
 * keeps the key that created it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProductsViewProvider extends ProductsViewProviderBase {

	final ProductsViewType type;
	
	ProductsViewProvider(ProductsViewType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}
	
	public ProductsView createView(Resolver resolver) {
		return new ProductListPanel(null);
	}
	
}
