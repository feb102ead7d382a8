/*
 * Abstract view host for the coin purchase page; its static key is what resolvers look up to build
 * the concrete page.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class CoinPurchasePage extends ViewHost {
	
    public static final Key factory = new CoinPurchasePageFactory();

    protected CoinPurchasePage(Resolver resolver) {
    	super(resolver);
    }

}
