/*
 * Base for screen bindings that fixes the key to ProductsScreen.VIEW_TYPE; getKey is final.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ScreenProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ProductsScreen.VIEW_TYPE;
	}
	
}
