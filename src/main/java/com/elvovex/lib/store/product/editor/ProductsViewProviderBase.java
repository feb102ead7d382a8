/*
 * Base for product-view bindings that fixes the key to ProductsView.VIEW_TYPE; getKey is final.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ProductsViewProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ProductsView.VIEW_TYPE;
	}
	
}
