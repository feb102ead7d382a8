/*
 * Resolver key whose binding is a ProductScreenProvider created with this key as its owner.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GenericPageFactory extends Key {
	
	GenericPageFactory() { }

	@Override 
	public Binding createBinding() { return this.createProvider(); }
	
	public ShopProviderBase createProvider() {
		return new ProductScreenProvider(this);
	}

}
