/*
 * Key for the purchase list panel. Each createBinding call returns a new RowFactory holding this
 * key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PurchaseListPanelType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public BaseRowFactory createFactory() {
		return new RowFactory(this);
	}

}
