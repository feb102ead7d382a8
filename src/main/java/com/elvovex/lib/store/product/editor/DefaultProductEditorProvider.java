package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Always builds a ProductFormEditor with the default registry; the given registry isn't passed on.
 */
class DefaultProductEditorProvider extends ProductEditorProvider {

	final ProductEditorFactory factory;
	
	DefaultProductEditorProvider(ProductEditorFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver registry) {
		return createEditor(registry);
	}
	
	public ProductEditorBase createEditor(Resolver registry) {
		return new ProductFormEditor();
	}
	
}
