/*
 * Resolver key whose binding is a new ProductsPanelProvider on each createBinding call, tied to
 * this factory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProductsPanelFactory extends Key {
	
	public Binding createBinding() {
		return createProvider();
	}
	
	public ProductsPanelProviderBase createProvider() {
		return new ProductsPanelProvider(this);
	}

}
