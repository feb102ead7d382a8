/*
 * Resolver key for the promo page, whose binding is a provider owned by this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PromoPageFactory extends Key {
	
	PromoPageFactory() { }

	@Override 
	public Binding createBinding() { return this.createProvider(); }
	
	public PromoPageFactoryProvider createProvider() {
		return new PromoPageFactoryProviderImpl(this);
	}

}
