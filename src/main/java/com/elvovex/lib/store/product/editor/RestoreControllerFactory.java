/*
 * Key whose binding is a new RestoreControllerProvider per createBinding call, linked back to this
 * key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RestoreControllerFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public RestoreControllerProviderBase createProvider() {
		return new RestoreControllerProvider(this);
	}
	
}
