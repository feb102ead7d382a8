package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Ties every subclass to ProductEditorWindowBase.FACTORY; getKey is final so subclasses cannot register
 * under another key.
 */
public abstract class ProductEditorWindowProvider implements Binding {

	@Override
	public final Key getKey() {
		return ProductEditorWindowBase.FACTORY;
	}

}
