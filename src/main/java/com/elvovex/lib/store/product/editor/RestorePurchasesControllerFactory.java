/*
 * Key whose binding is a new RestorePurchasesControllerProvider per createBinding call, linked
 * back to this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RestorePurchasesControllerFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public RestorePurchasesControllerProviderBase createProvider() {
		return new RestorePurchasesControllerProvider(this);
	}
	
}
