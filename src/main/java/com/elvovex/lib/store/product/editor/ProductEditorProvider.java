/*
 * Binding base class whose key is fixed to ProductEditorBase.FACTORY by a final method.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ProductEditorProvider implements Binding {

	@Override
	public final Key getKey() {
		return ProductEditorBase.FACTORY;
	}
	
}
