/*
 * Ties any subclass to AbstractCoinRefundView.viewType; getKey is final, so a subclass cannot
 * change it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class CoinRefundViewProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return AbstractCoinRefundView.viewType;
	}

}
