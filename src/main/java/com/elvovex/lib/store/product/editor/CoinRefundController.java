/*
 * Drives the coin refund dialog. A view is resolved or passed in, given a listener that forwards
 * its action to an optional RefundCallback, and then filled with the message and amount.
 * showRefund does construction, callback and show in one call.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;

public class CoinRefundController extends Presenter {

	/**
	 * Read by CoinRefundControllerListener when the action fires; null means the action is
	 * ignored.
	 */
	RefundCallback callback;

	public CoinRefundController(CharSequence message, long refund) {
		// The shared resolver must bind viewType to an AbstractCoinRefundView, or this cast fails.
		this((AbstractCoinRefundView)DelegatingView.resolver.resolve(AbstractCoinRefundView.viewType), message, refund);
	}

	public CoinRefundController(AbstractCoinRefundView view, CharSequence message, long refund) {
		super(view);

		// set listener
		view.setListener(new CoinRefundControllerListener(this));

		// set refund
		getCoinView().updateAmount(message, refund);
	}

	public static void showRefund(CharSequence message, long refund, final RefundCallback callback) {
		// set refund
		CoinRefundController controller = new CoinRefundController(message, refund);
		// Set after construction; this still works because the listener reads the field only when
		// the action fires.
		controller.setCallback(callback);

		// show it!
		controller.show();
	}

	public AbstractCoinRefundView getCoinView() {
		return (AbstractCoinRefundView)super.getRegistry();
	}

	public void setCallback(RefundCallback callback) {
		this.callback = callback;
	}

}
