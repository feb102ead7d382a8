/*
 * Key for the coin refund view. Each createBinding call returns a new CoinRefundViewFactory
 * holding this key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CoinRefundViewType extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public CoinRefundViewProviderBase createProvider() {
		return new CoinRefundViewFactory(this);
	}

}
