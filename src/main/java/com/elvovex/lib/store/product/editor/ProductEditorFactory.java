/*
 * Lookup key for product editors whose binding is a DefaultProductEditorProvider, created fresh on
 * each createBinding call.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProductEditorFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ProductEditorProvider createProvider() {
		return new DefaultProductEditorProvider(this);
	}
	
}
