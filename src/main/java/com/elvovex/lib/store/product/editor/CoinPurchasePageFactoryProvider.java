/*
 * Base binding for the coin purchase page, fixed to report the shared static page key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class CoinPurchasePageFactoryProvider implements Binding {

	@Override
	public final Key getKey() { return CoinPurchasePage.factory; }

}
