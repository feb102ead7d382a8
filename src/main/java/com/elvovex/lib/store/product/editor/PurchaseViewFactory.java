/*
 * Binding for the purchase view key; each bind creates a new PurchaseView with the given resolver.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PurchaseViewFactory extends PurchaseViewProviderBase {

	final PurchaseViewType factory;

	PurchaseViewFactory(PurchaseViewType factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPurchaseView(resolver);
	}

	public AbstractPurchaseView createPurchaseView(Resolver resolver) {
		// No ProductIcon is supplied, so the new view's skin is null.
		return new PurchaseView(resolver, null);
	}

}
