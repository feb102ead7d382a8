/*
 * Binding for the coin refund view key. bind creates a CoinRefundView from the given resolver and
 * the context that SettingsHolder currently holds.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CoinRefundViewFactory extends CoinRefundViewProviderBase {

	final CoinRefundViewType factory;

	CoinRefundViewFactory(CoinRefundViewType factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createCoinRefundView(resolver);
	}

	/**
	 * Each call builds a new view and caches nothing, so every bind reads the context afresh.
	 */
	public AbstractCoinRefundView createCoinRefundView(Resolver resolver) {
		// Passes the current context, which the CoinRefundView constructor dereferences.
		return new CoinRefundView(resolver, SettingsHolder.getCurrent()); //FIXME ??? handle differently?
	}

}
