package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Registry key whose factory creates ProductEditor3 instances.
 */
final class ProductEditorProvider2 extends Key {

	@Override
	public Binding createBinding() {
		// A new factory is created on every call; no instance is cached.
		return createFactory();
	}

	public ProductEditorFactory2 createFactory() {
		return new ProductEditorCreator(this);
	}

}
