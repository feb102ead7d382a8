/*
 * Ties any subclass to AbstractPurchaseView.viewType; getKey is final.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PurchaseViewProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return AbstractPurchaseView.viewType;
	}

}
