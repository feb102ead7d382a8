/*
 * Base binding whose key is fixed to ProductViewBase.factory for every subclass.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ProductViewProviderBase implements Binding {
	
	public final Key getKey() {
		return ProductViewBase.factory;
	}
	
}
