/*
 * Concrete binding for the coin purchase page: binding a resolver goes through createPage, which
 * builds a new CoinPurchasePageImpl on that resolver on each call, with no Components object
 * supplied.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CoinPurchasePageFactoryProviderImpl extends CoinPurchasePageFactoryProvider {

    final CoinPurchasePageFactory owner;
    
    CoinPurchasePageFactoryProviderImpl(CoinPurchasePageFactory owner) {
    	this.owner = owner;
    }
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return this.createPage(resolver);
	}

	public CoinPurchasePage createPage(Resolver resolver) {
		return new CoinPurchasePageImpl(resolver, null);
	}

}
