/*
 * Base binding whose key is fixed to ProductsPanel.factory for every subclass.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ProductsPanelProviderBase implements Binding {
	
	public final Key getKey() {
		return ProductsPanel.factory;
	}
	
}
