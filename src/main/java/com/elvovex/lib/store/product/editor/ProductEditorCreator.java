package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binds a new ProductEditor3 to the given resolver context on every call to bind.
 */
class ProductEditorCreator extends ProductEditorFactory2 {

	private final ProductEditorProvider2 provider;

	ProductEditorCreator(ProductEditorProvider2 provider) {
		this.provider = provider;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return createEditor(context);
	}

	public ProductEditorBase2 createEditor(Resolver context) {
		return new ProductEditor3(context);
	}

}
