/*
 * Key for the purchase list view. Each createBinding call returns a new PurchaseListViewFactory
 * holding this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PurchaseListViewType extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public PurchaseListViewProviderBase createProvider() {
		return new PurchaseListViewFactory(this);
	}

}
