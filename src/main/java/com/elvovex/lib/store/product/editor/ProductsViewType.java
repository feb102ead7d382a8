/*
 * Key behind ProductsView.VIEW_TYPE; each createBinding returns a new ProductsViewProvider holding
 * this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProductsViewType extends Key {

	@Override
	public Binding createBinding() {
		return newProvider();
	}
	
	public ProductsViewProviderBase newProvider() {
		return new ProductsViewProvider(this);
	}
	
}
