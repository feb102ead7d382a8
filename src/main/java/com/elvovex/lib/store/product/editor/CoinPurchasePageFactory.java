/*
 * Resolver key for the coin purchase page: asking it for a binding yields a provider that carries
 * this key and builds the page.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CoinPurchasePageFactory extends Key {
	
	CoinPurchasePageFactory() { }

	@Override 
	public Binding createBinding() { return this.createProvider(); }
	
	public CoinPurchasePageFactoryProvider createProvider() {
		return new CoinPurchasePageFactoryProviderImpl(this);
	}

}
