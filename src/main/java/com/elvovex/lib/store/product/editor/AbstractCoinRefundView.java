/*
 * Defines the coin refund dialog view that CoinRefundController resolves through viewType. The
 * controller installs a RefundActionListener and then pushes the message and amount.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class AbstractCoinRefundView extends Painter {

	// the view type
	public static final Key viewType = new CoinRefundViewType();

	protected AbstractCoinRefundView(Resolver resolver) {
		super(resolver);
	}

	public abstract void setListener(RefundActionListener listener);

	/**
	 * CoinRefundController calls this once, right after setListener, inside its constructor.
	 */
	public abstract void updateAmount(CharSequence message, long refund);

}
