package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binds a new ProductEditorWindow to the given resolver context on every call to bind.
 */
class ProductEditorCreator extends ProductEditorWindowProvider {

	private final ProductEditorWindowFactory provider;

	ProductEditorCreator(ProductEditorWindowFactory provider) {
		this.provider = provider;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return createEditor(context);
	}

	public ProductEditorWindowBase createEditor(Resolver context) {
		return new ProductEditorWindow(context);
	}

}
