/*
 * Resolver key for the promo dialog page; its binding is a provider that holds this key as its
 * owner.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PromoDialogPageFactory extends Key {
	
	PromoDialogPageFactory() { }

	@Override 
	public Binding createBinding() { return this.createProvider(); }
	
	public PromoDialogPageFactoryProvider createProvider() {
		return new PromoDialogPageFactoryProviderImpl(this);
	}

}
