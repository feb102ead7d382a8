/*
 * Resolver key whose binding is a fresh ProductViewProvider, created on each createBinding call
 * and tied to this factory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProductViewFactory extends Key {
	
	public Binding createBinding() {
		return createProvider();
	}
	
	public ProductViewProviderBase createProvider() {
		return new ProductViewProvider(this);
	}

}
