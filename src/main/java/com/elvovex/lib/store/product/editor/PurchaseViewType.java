/*
 * Key for the purchase view. Each createBinding call returns a new PurchaseViewFactory holding
 * this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PurchaseViewType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public PurchaseViewProviderBase createFactory() {
		return new PurchaseViewFactory(this);
	}

}
