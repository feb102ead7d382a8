/*
 * View that delegates to a CoinPurchasePage. The page is either passed in directly or, in the
 * no-argument constructor, resolved from the page's static key. getDelegate and getPage both
 * return that page, getPage with the narrower type.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class CoinPurchaseView extends DelegatingView {

    public CoinPurchaseView() {
        this((CoinPurchasePage) DelegatingView.RESOLVER.resolve(CoinPurchasePage.factory));
    }
    
    public CoinPurchaseView(CoinPurchasePage page) {
        super(page);
    }

    @Override
    public ViewHost getDelegate() {
        return this.getPage();
    }
    
    public CoinPurchasePage getPage() {
        return (CoinPurchasePage) super.getDelegate();
    }
    
}
