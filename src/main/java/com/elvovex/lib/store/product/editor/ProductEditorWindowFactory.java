/*
 * Registry key for the product editor; each createBinding returns a fresh ProductEditorCreator,
 * which builds a new window on every bind.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Registry key whose factory creates ProductEditorWindow instances.
 */
final class ProductEditorWindowFactory extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public ProductEditorWindowProvider createFactory() {
		return new ProductEditorCreator(this);
	}

}
