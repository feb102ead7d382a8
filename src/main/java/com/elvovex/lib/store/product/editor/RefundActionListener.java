/*
 * Action hook that the refund view fires from its OK button; CoinRefundController installs a
 * CoinRefundControllerListener as it.
 */
package com.elvovex.lib.store.product.editor;

public interface RefundActionListener {

	void onAction();

}
