/*
 * Fixes the binding key to ProductRowView.factory; subclasses cannot override it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ShopProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ProductRowView.factory;
	}

}
