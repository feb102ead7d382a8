/*
 * Binding for the list view key; each bind returns a new PurchaseListView.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PurchaseListViewFactory extends PurchaseListViewProviderBase {

	final PurchaseListViewType factory;

	PurchaseListViewFactory(PurchaseListViewType factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createListView(resolver);
	}

	public PurchaseListViewBase createListView(Resolver resolver) {
		// The view is built through its no-argument constructor, so it uses Registry.DEFAULT
		// rather than the resolver given to bind.
		return new PurchaseListView(); //FIXME use resolver!
	}

}
