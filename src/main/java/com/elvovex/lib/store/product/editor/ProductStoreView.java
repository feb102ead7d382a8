/*
 * Delegating view that wraps a PromoPage, resolving one from PromoPage.factory when none is given,
 * and hands it the store through display right after construction.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class ProductStoreView extends DelegatingView {
		
	public @Override ViewHost getDelegate() {
		return getView();
	}

	public ProductStoreView(Components store) {
		this((PromoPage)DelegatingView.RESOLVER.resolve(PromoPage.factory), store);
	}
	
	public ProductStoreView(PromoPage promoPage, Components store) {
		super(promoPage);
		getView().display(store);
	}

	public PromoPage getView() {
		// Both constructors pass a PromoPage to super, and this cast relies on that.
		return (PromoPage)super.getDelegate();
	}

	static public boolean isNonApplePlatform() {
		// true for every store except Apple's
		return Services.getScreen().getSettings().getStore() != Store.APPLE;
	}

}
