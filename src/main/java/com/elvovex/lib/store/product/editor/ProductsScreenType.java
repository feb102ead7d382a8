/*
 * Key behind ProductsScreen.VIEW_TYPE; each createBinding call returns a new
 * ProductsScreenProvider that holds this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProductsScreenType extends Key {

	@Override
	public Binding createBinding() {
		return newProvider();
	}
	
	public ScreenProviderBase newProvider() {
		return new ProductsScreenProvider(this);
	}
	
}
