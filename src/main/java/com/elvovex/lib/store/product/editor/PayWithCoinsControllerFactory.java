/*
 * Key whose binding is a new PayWithCoinsControllerProvider per createBinding call, linked back to
 * this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PayWithCoinsControllerFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ViewProviderBase createProvider() {
		return new PayWithCoinsControllerProvider(this);
	}
	
}
