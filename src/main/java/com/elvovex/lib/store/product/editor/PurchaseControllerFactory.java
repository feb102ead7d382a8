/*
 * Key whose binding is a fresh PurchaseControllerProvider on every createBinding call, tied back
 * to this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PurchaseControllerFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public PurchaseControllerProviderBase createProvider() {
		return new PurchaseControllerProvider(this);
	}

}
