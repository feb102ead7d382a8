/*
 * Forwards the refund view's action to the controller's RefundCallback, reading the field at that
 * moment.
 */
package com.elvovex.lib.store.product.editor;

class CoinRefundControllerListener implements RefundActionListener {

	final CoinRefundController controller;

	CoinRefundControllerListener(CoinRefundController controller) {
		this.controller = controller;
	}

	@Override
	public void onAction() {
		// With no callback set, the action does nothing.
		if (controller.callback != null) {
			controller.callback.onCompleted();
		}
	}

}
