/*
 * Ties any subclass to PurchaseListViewBase.viewType; getKey is final.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PurchaseListViewProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PurchaseListViewBase.viewType;
	}

}
